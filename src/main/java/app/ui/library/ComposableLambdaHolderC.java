/*
 * Holds four static U.a_2 instances for MusicBarContent values, each created once at class load
 * with its own int key and false as the third argument.
 */
package app.ui.library;

public abstract class ComposableLambdaHolderC {
    public static final U.a_2 audioOutputLambda = new U.a_2(-917103553, MusicBarContent.AudioOutputButton, false);
    public static final U.a_2 closeIconLambda = new U.a_2(381679581, MusicBarContent.CloseIcon, false);
    public static final U.a_2 skipNextLambda = new U.a_2(-882517450, MusicBarContent.SkipNextButton, false);
    public static final U.a_2 skipPreviousLambda = new U.a_2(1317941246, MusicBarContent.SkipPreviousButton, false);
    public ComposableLambdaHolderC() {}
}
