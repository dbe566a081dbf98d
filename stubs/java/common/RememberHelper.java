package common;

/**
 * R8 outline class, written as a REAL class under its obfuscated name (like A/Z_2). Only the members
 * the files in the build call.
 */
public final class RememberHelper {
    private RememberHelper() { }

    /** Four appends in a row, as the StringBuilder chains R8 outlined. */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
