package shapes;

/**
 * Signature stub (mapped to androidx.compose.foundation.shape.CornerSize by stubs/mapping.txt).
 * Hand-written: the real interface's member has a mangled name a Java class can't implement.
 */
public class CornerSize {
    public CornerSize(float size) { }
}
