package helpers;

/**
 * R8 outline class, written as a REAL class under the name the files give it (compiled against the
 * stubs and retargeted like the tree): the compound-key-hash block of an inlined Layout(), as d.b_2.k.
 * Only the members the files in the build call (app/ui/library/ListItemContent).
 */
public final class IntLabelFormatter {
    private IntLabelFormatter() { }

    /** composer.updateRememberedValue(hash); composer.apply(hash, setter): remember the hash, then apply it to the node. */
    public static void applyKeyHash(int hash, runtime.Composer composer, int applyHash, node.NodeSetter setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(applyHash), setter);
    }
}
