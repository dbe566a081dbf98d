/*
 * Creates eleven shared static U.a_2 values once at class initialization, each from a distinct
 * integer key, a MusicBarContent or ScreenItemLambda constant, and false. Callers read the fields,
 * and nothing here changes after the static block runs.
 */
package app.ui.library;

import U.a_2;

public abstract class ListComposables {

    public static final a_2 albumRow$lambda$37;
    public static final a_2 artistRow$lambda$38;
    public static final a_2 bottomBar$lambda$43;
    public static final a_2 emptyState$lambda$39;
    public static final a_2 mediaCard$lambda$42;
    public static final a_2 playlistRow$lambda$36;
    public static final a_2 searchBar$lambda$41;
    public static final a_2 sectionTitle$lambda$40;
    public static final a_2 tabBar$lambda$44;
    public static final a_2 trackHeader$lambda$45;
    public static final a_2 loadingIndicator$lambda$98;

    static {
        playlistRow$lambda$36 = new a_2(1128146693, MusicBarContent.NextButton, false);
        albumRow$lambda$37 = new a_2(-1592307421, MusicBarContent.PlayAllButton, false);
        artistRow$lambda$38 = new a_2(1933460300, MusicBarContent.ShuffleAllButton, false);
        emptyState$lambda$39 = new a_2(-1334121686, MusicBarContent.ClearButton, false);
        sectionTitle$lambda$40 = new a_2(686870522, MusicBarContent.LeadingIcon, false);
        searchBar$lambda$41 = new a_2(-1950988517, MusicBarContent.SearchPlaceholder, false);
        // The field names and their constants differ in kind, for example mediaCard$lambda$42
        // takes ALBUMS_SEARCH_HEADER; rely on the constant.
        mediaCard$lambda$42 = new a_2(-1752167215, ScreenItemLambda.ALBUMS_SEARCH_HEADER, false);
        bottomBar$lambda$43 = new a_2(472052872, ScreenItemLambda.SONGS_SEARCH_HEADER, false);
        tabBar$lambda$44 = new a_2(-38959287, ScreenItemLambda.NO_RESULTS, false);
        trackHeader$lambda$45 = new a_2(266556080, MusicBarContent.SearchLibraryField, false);
        loadingIndicator$lambda$98 = new a_2(-1358444862, MusicBarContent.KeepInLibraryButton, false);
    }
}
