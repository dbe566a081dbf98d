/*
 * Holds two static U.a_2 instances, each built once from an int key, a content value and false.
 */
package app.ui.library;

public abstract class ComposableLambdaHolderB {
    public static final U.a_2 backButtonPlainLambda = new U.a_2(68969913, MusicBarContent.BackButtonPlain, false);
    public static final U.a_2 markAllReadLambda = new U.a_2(-1165168460, ScreenItemLambda.MARK_ALL_READ_LABEL, false);
    public ComposableLambdaHolderB() {}
}
