package runtime;

/**
 * Signature stub (mapped to androidx.compose.runtime.MutableState by stubs/mapping.txt). Hand-written
 * because the files pass it where they name State (ComposeMutableState) and MutableState (M.a0_2).
 */
public interface ComposeState extends ComposeMutableState, M.a0_2 {
}
