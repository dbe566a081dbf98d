/*
 * Builds six shared static U.a_2 values once, when the class initializes, each from a fixed
 * integer key, a MusicBarContent or ScreenItemLambda constant, and false; the class is abstract
 * with no methods, so callers only read these fields.
 */
package app.ui.library;

import U.a_2;

public abstract class DetailComposables {

    public static final a_2 detailHeader$lambda$33;
    public static final a_2 detailCover$lambda$34;
    public static final a_2 detailActions$lambda$35;
    public static final a_2 detailTracks$lambda$46;
    public static final a_2 detailSubtitle$lambda$136;
    public static final a_2 detailFooter$lambda$162;

    static {
        detailHeader$lambda$33 = new a_2(2145272090, MusicBarContent.SearchAllMusicField, false);


        // detailCover$lambda$34 is built from ARTISTS_SECTION_HEADER; go by the constant, not the
        // field name.
        detailCover$lambda$34 = new a_2(1217260112, ScreenItemLambda.ARTISTS_SECTION_HEADER, false);


        detailActions$lambda$35 = new a_2(196957895, ScreenItemLambda.ALBUMS_SECTION_HEADER, false);


        detailTracks$lambda$46 = new a_2(2012445384, ScreenItemLambda.SONGS_SECTION_HEADER, false);


        detailSubtitle$lambda$136 = new a_2(1908654265, MusicBarContent.PlainIcon, false);


        detailFooter$lambda$162 = new a_2(1124423408, ScreenItemLambda.GETTING_SECTION_HEADER, false);

    }

}
