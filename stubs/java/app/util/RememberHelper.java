package app.util;

/**
 * R8 outline class, written as a REAL class under the name the files give it: one step of a data
 * class hashCode. Only the members the files call.
 */
public final class RememberHelper {
    private RememberHelper() { }

    /** (hash + text.hashCode()) * factor: folds one String field into a running data-class hash. */
    public static int hashStep(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }
}
