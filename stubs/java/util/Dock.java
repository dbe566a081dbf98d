package util;

/**
 * R8 outline class, written as a REAL class under the name the files give it (compiled against the
 * stubs and retargeted like the tree): the same outline as d.b_2.k. Only the members the files in the
 * build call (ScreenItemLambda's centred boxes).
 */
public final class Dock {
    private Dock() { }

    /** The compound-key-hash block of an inlined Layout(): remember the hash, then apply it to the node. */
    public static void setKeyHash(int hash, M.p_2 composer, int applyHash, kotlin.jvm.functions.Function2 setter) {
        composer.b0(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(applyHash), setter);
    }
}
