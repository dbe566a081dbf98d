/*
 * Holds one static U.a_2, built at class load from MusicBarContent.ListBackButton.
 */
package app.ui.library;

import U.a_2;

public abstract class HomeComposables {

    public static final a_2 homeBanner$lambda$25;

    static {
        homeBanner$lambda$25 = new a_2(1229460079, MusicBarContent.ListBackButton, false);
    }
}
