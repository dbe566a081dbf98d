package m;

/** Hand-written signature stub (the generator cannot express it): ExitTransition as the files construct it
 *  (R8's Enter/ExitTransitionImpl), with the abstract data getter the real subclasses implement. */
@SuppressWarnings("all")
public class I_2 extends androidx.compose.animation.ExitTransition {
    public I_2(androidx.compose.animation.TransitionData p0) { super(); }
    public androidx.compose.animation.TransitionData getData$animation_release() { throw new UnsupportedOperationException(); }
}
