package shapes;

/**
 * Signature stub (mapped to androidx.compose.foundation.shape.RoundedCornerShape by stubs/mapping.txt).
 * Hand-written: it takes the hand-written CornerSize stub; the members that take a shape name it.
 */
public class CornerShape {
    public CornerShape(CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart) { }
}
