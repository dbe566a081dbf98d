package screens;

import app.ui.library.MusicBarContent;

/**
 * Missing from the tree: the composable singletons the shell's screens pass as fixed slot content, each
 * wrapping the tree's slot body (MusicBarContent). Only the members ComposeSupport uses: the Library
 * header's Play all / Shuffle all icons, its filter field's placeholder, the mini player's Next icon, the
 * local search's placeholder and leading icon.
 */
public abstract class ScreenComposables {
    public static final U.a_2 firstHeaderIcon = new U.a_2(-1906240503, MusicBarContent.PlayAllButton, false);
    public static final U.a_2 secondHeaderIcon = new U.a_2(1470651338, MusicBarContent.ShuffleAllButton, false);
    public static final U.a_2 filterPlaceholder = new U.a_2(-612475301, MusicBarContent.SearchLibraryField, false);
    public static final U.a_2 nextIcon = new U.a_2(1180356870, MusicBarContent.NextButton, false);
    public static final U.a_2 searchPlaceholder = new U.a_2(-1041418567, MusicBarContent.SearchPlaceholder, false);
    public static final U.a_2 searchIcon = new U.a_2(871634554, MusicBarContent.LeadingIcon, false);
}
