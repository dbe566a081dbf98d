package S0;

/**
 * Signature stub (mapped to androidx.compose.ui.unit.fontscaling.FontScaleConverter by stubs/mapping.txt).
 * Hand-written: the files construct it (LinearFontScaleConverter, package-private in ui-unit) where a
 * converter is expected, so it implements the converter stub with its two members.
 */
@SuppressWarnings("all")
public class l_2 implements T0.a_2 {
    public l_2(float fontScale) { }
    public float convertSpToDp(float p0) { throw null; }
    public float convertDpToSp(float p0) { throw null; }
}
