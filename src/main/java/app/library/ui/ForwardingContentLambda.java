/*
 * Captures every argument of DownloadSection.Content plus two flag words, and replays the call
 * with a new composer. changedFlags is adjusted before it is forwarded, while defaultFlags passes
 * through unchanged.
 */
package app.library.ui;

import app.library.ArtworkSize;
import app.library.LibraryViewModel;

import download.DownloadSection;

/**
 * Restarts {@link DownloadSection#Content} with the captured arguments.
 */
public final class ForwardingContentLambda implements F3.e_2 {
    public final LibraryViewModel viewModel;
    public final Long itemId;
    public final Y.q_2 modifier;
    public final float width;
    public final float height;
    public final ArtworkSize artworkSize;
    public final int changedFlags;
    public final int defaultFlags;

    public ForwardingContentLambda(LibraryViewModel viewModel, Long itemId, Y.q_2 modifier, float width, float height, ArtworkSize artworkSize, int changedFlags, int defaultFlags) {
        this.viewModel = viewModel;
        this.itemId = itemId;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.artworkSize = artworkSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        M.p_2 composer = (M.p_2) o;
        ((Integer) o1).intValue();
        // OR-ing in 1 sets the low bit of what M.d_2.U receives: a captured 0 becomes 1, and 3
        // stays 3.
        int changed = M.d_2.U(this.changedFlags | 1);
        DownloadSection.Content(this.viewModel, this.itemId, this.modifier, this.width, this.height, this.artworkSize, composer, changed, this.defaultFlags);
        return t3.z_2.a;
    }
}
