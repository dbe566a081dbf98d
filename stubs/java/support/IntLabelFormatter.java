package support;

/**
 * R8 outline class, written as a REAL class under the name the files give it (compiled against the
 * stubs and retargeted like the tree). Only the members the files in the build call.
 */
public final class IntLabelFormatter {
    private IntLabelFormatter() { }

    /** The compound-key-hash block of an inlined Layout(): remember the hash, then apply it to the node. */
    public static void updateCompoundKeyHash(int hash, runtime.Composer composer, int applyHash, node.NodeSetter setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(applyHash), setter);
    }

    /** prefix + value + suffix. */
    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value: the label of a state that has no name ("?5"). */
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
