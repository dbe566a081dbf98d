package A;

/**
 * R8 outline class, written as a REAL class under its obfuscated name. It is compiled against the
 * stubs like the tree and retargeted with it (M.p_2 -> Composer ...). Only the members the files call.
 */
public final class Z_2 {
    private Z_2() { }

    /** End the previous group (p(isNode)), start the replace group `key`, return its remembered value:
     *  the sequence between two remember { } blocks. */
    public static Object d(M.p_2 composer, boolean isNode, int key) {
        composer.p(isNode);
        composer.R(key);
        return composer.H();
    }

    /** (hash + text.hashCode()) * factor: one step of a data-class hashCode over a String field. */
    public static int c(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }

    /** a + b + c: a string concatenation R8 outlined (as in 'Nothing found for "q".'). */
    public static String h(String a, String b, String c) {
        return a + b + c;
    }

    /** builder + number + text: a string concatenation R8 outlined (AlbumListItemContent's artist row). */
    public static String i(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /** prefix + id: a list key R8 outlined (ItemKeySelector: "window-", "rp", "q-", "lib-"). */
    public static String f(String prefix, long id) {
        return prefix + id;
    }

    /** a + b: a string concatenation R8 outlined (TrackListItemContent2: "Song · " + artist). */
    public static String g(String a, String b) {
        return a + b;
    }

    /** prefix + a + separator + b: a string concatenation R8 outlined (PlaylistHeader: "Downloading " + n + "/" + N). */
    public static String e(int a, int b, String prefix, String separator) {
        return prefix + a + separator + b;
    }
}
