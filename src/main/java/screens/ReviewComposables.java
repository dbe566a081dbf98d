package screens;

import app.ui.library.MusicBarContent;

/**
 * Missing from the tree: the review screen's composable singleton (ComposeSupport.ReviewScreen): its
 * back button's icon, wrapping the tree's slot body (MusicBarContent.BackButton).
 */
public abstract class ReviewComposables {
    public static final U.a_2 backIcon = new U.a_2(-260871384, MusicBarContent.BackButton, false);
}
