package layout;

/**
 * Signature stub (mapped to androidx.compose.foundation.layout.PaddingValues by stubs/mapping.txt).
 * Hand-written: the real interface's members have mangled names a Java class can't implement, so the
 * stub is a plain class and the members that take it name it (StateCollector.lazyColumn).
 */
public class PaddingValuesSpec {
    public PaddingValuesSpec(float start, float top, float end, float bottom) { }
}
