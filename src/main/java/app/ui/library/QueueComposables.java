/*
 * Holds one static U.a_2, built at class load from MusicBarContent.TrackBackButton.
 */
package app.ui.library;

import U.a_2;

public abstract class QueueComposables {

    public static final a_2 queueRow$lambda$26;

    static {
        queueRow$lambda$26 = new a_2(-272336509, MusicBarContent.TrackBackButton, false);
    }
}
