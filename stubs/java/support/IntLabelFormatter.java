package support;

/**
 * R8 outline class, written as a REAL class under its obfuscated name (like A/Z_2). Only the members
 * the files in the build call.
 */
public final class IntLabelFormatter {
    private IntLabelFormatter() { }

    /** prefix + value: the label of a state that has no name ("?5"). */
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
