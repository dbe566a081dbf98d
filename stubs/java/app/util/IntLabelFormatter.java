package app.util;

/**
 * R8 outline class, written as a REAL class under the name the files give it: the tail of a data
 * class toString. Only the members the files call.
 */
public final class IntLabelFormatter {
    private IntLabelFormatter() { }

    /** Appends the last field's value and the closing text, and returns the whole string. */
    public static String finish(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
