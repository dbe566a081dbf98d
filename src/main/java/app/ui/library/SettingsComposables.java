/*
 * Builds four shared static U.a_2 values once when the class initializes, each from an integer
 * key, a constant and false. settingsItem$lambda$160 is the only one built from a ScreenItemLambda
 * constant; the rest use MusicBarContent.
 */
package app.ui.library;

import U.a_2;

public abstract class SettingsComposables {

    public static final a_2 settingsFooter$lambda$161;
    public static final a_2 settingsHeader$lambda$151;
    public static final a_2 settingsItem$lambda$160;
    public static final a_2 settingsToggle$lambda$152;

    static {
        settingsToggle$lambda$152 = new a_2(-561160507, MusicBarContent.BackIconButton, false);
        settingsHeader$lambda$151 = new a_2(353386396, MusicBarContent.SettingsBackButton, false);
        settingsItem$lambda$160 = new a_2(755697564, ScreenItemLambda.ALBUMS_TITLE, false);
        settingsFooter$lambda$161 = new a_2(1238551382, MusicBarContent.MoreButton, false);
    }
}
