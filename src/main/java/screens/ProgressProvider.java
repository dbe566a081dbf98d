package screens;

/**
 * Missing from the tree: the mini player's progress as the progress bar reads it (a Function0 of the
 * fraction ComposeSupport.TrackRow computed).
 */
public final class ProgressProvider implements F3.a_2 {
    public final float progress;

    public ProgressProvider(float progress) {
        this.progress = progress;
    }

    @Override
    public final Object b() {
        return Float.valueOf(progress);
    }
}
