package animation;

/** Signature stub (mapped to androidx.compose.animation.core.DecayAnimationSpecImpl by stubs/mapping.txt).
 *  Hand-written: the files construct it, and its constructor maps to the real one unchanged. */
public class DecaySpec extends androidx.compose.animation.core.DecayAnimationSpecImpl {
    public DecaySpec(androidx.compose.animation.core.FloatDecayAnimationSpec spec) { super(spec); }
}
