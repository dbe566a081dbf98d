package physics;

/** Signature stub (mapped to androidx.compose.animation.SplineBasedFloatDecayAnimationSpec by stubs/mapping.txt).
 *  Hand-written: the files construct it, and its constructor maps to the real one unchanged. */
public class SplineDecay extends androidx.compose.animation.SplineBasedFloatDecayAnimationSpec {
    public SplineDecay(androidx.compose.ui.unit.Density density) { super(density); }
}
