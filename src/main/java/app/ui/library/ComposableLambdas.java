/*
 * Holds two shared ComposableLambdaImpl instances, created once at class load, that wrap the
 * MusicBarContent back-icon and Hex-text slots.
 */
package app.ui.library;

import app.lambda.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl firstLambda = new ComposableLambdaImpl(554282420, MusicBarContent.BackButton, false);
    public static final ComposableLambdaImpl secondLambda = new ComposableLambdaImpl(176562079, MusicBarContent.HexButton, false);
}
