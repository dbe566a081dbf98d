/*
 * Creates ten shared static U.a_2 values in the static initializer, each from its own integer key,
 * a MusicBarContent or ScreenItemLambda constant, and false. The class is abstract and has no
 * methods, so these fields are all it offers.
 */
package app.ui.library;

import U.a_2;

public abstract class LibraryComposables {

    public static final a_2 libraryButton$lambda$131;
    public static final a_2 libraryChip$lambda$130;
    public static final a_2 libraryDivider$lambda$129;
    public static final a_2 libraryEmpty$lambda$128;
    public static final a_2 libraryFooter$lambda$125;
    public static final a_2 libraryHeader$lambda$124;
    public static final a_2 libraryIcon$lambda$132;
    public static final a_2 libraryMenu$lambda$126;
    public static final a_2 libraryRow$lambda$123;
    public static final a_2 libraryTitle$lambda$127;

    static {
        libraryRow$lambda$123 = new a_2(-1757006031, MusicBarContent.PlaylistBackButton, false);
        libraryHeader$lambda$124 = new a_2(1928347935, ScreenItemLambda.WAITING_HEADER, false);
        libraryFooter$lambda$125 = new a_2(1767240714, ScreenItemLambda.APPROVE_BUTTON_LABEL, false);
        libraryTitle$lambda$127 = new a_2(-620835316, ScreenItemLambda.DENY_BUTTON_LABEL, false);
        libraryEmpty$lambda$128 = new a_2(-720825084, ScreenItemLambda.OPEN_SETUP_HEADER, false);
        libraryDivider$lambda$129 = new a_2(-516900487, MusicBarContent.AlterNameHint, false);
        libraryChip$lambda$130 = new a_2(34007375, ScreenItemLambda.OPEN_BUTTON_LABEL, false);
        libraryButton$lambda$131 = new a_2(-852598954, ScreenItemLambda.CURRENTLY_OPEN_HEADER, false);
        libraryIcon$lambda$132 = new a_2(619679639, ScreenItemLambda.SETUP_CLOSED_NOTE, false);
        libraryMenu$lambda$126 = new a_2(879608817, ScreenItemLambda.CLOSE_NOW_BUTTON_LABEL, false);
    }
}
