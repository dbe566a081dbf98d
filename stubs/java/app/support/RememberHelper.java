package app.support;

/**
 * R8 outline class, written as a REAL class under the name the files give it (compiled against the
 * stubs and retargeted like the tree). Only the members the files call.
 */
public final class RememberHelper {
    private RememberHelper() { }

    /** prefix + name: a list key R8 outlined (ScreenListLambda's quarantine headers: "hdr-" + reason). */
    public static String headerKey(String prefix, String name) {
        return prefix + name;
    }

    /** builder + count + text: a string concatenation R8 outlined (NotificationBadgeLambda: N + " unread"). */
    public static String appendCount(StringBuilder builder, int count, String text) {
        builder.append(count);
        builder.append(text);
        return builder.toString();
    }
}
