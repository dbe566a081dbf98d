package app.util;

/**
 * R8 outline class, written as a REAL class under the name the files give it: the tail of a data
 * class toString, and the compound-key-hash block of an inlined Layout() (as d.b_2.k). Only the
 * members the files call.
 */
public final class IntLabelFormatter {
    private IntLabelFormatter() { }

    /** Appends the last field's value and the closing text, and returns the whole string. */
    public static String finish(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** composer.updateRememberedValue(hash); composer.apply(hash, setter) (MainScreenContent's Box). */
    public static void setCompositeKeyHash(int hash, M.p_2 composer, int applyHash, kotlin.jvm.functions.Function2 setter) {
        composer.b0(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(applyHash), setter);
    }
}
