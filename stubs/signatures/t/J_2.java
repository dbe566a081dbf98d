package t;

/**
 * Signature stub (mapped to androidx.compose.foundation.layout.PaddingValues by stubs/mapping.txt).
 * Hand-written: the real interface's members have mangled names a Java class can't implement, so the
 * stub is a plain class and the members that take it name it (a.a_2.i, LazyRow).
 */
public class J_2 {
    public J_2(float start, float top, float end, float bottom) { }
}
