package textfield;

/**
 * R8 outline class, written as a REAL class under the name the files give it (compiled against the
 * stubs and retargeted like the tree). Only the members the files call.
 */
public final class RememberHelper {
    private RememberHelper() { }

    /** End the previous group, start the replace group `key`, return its remembered value: the
     *  sequence between two remember { } blocks. */
    public static Object nextRemembered(runtime.Composer composer, boolean isNode, int key) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** firstLabel + first + secondLabel + second, e.g. "index: 3, size: 2". */
    public static String joinInts(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }
}
