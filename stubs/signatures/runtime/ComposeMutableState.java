package runtime;

/** Signature stub (mapped to androidx.compose.runtime.State by stubs/mapping.txt): collectAsState's result. */
public interface ComposeMutableState extends androidx.compose.runtime.State {
}
