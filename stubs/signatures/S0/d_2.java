package S0;

/**
 * Signature stub (mapped to androidx.compose.ui.unit.Density by stubs/mapping.txt).
 * Hand-written: the real interface's members have mangled names a Java class can't implement; the files
 * only construct it (DensityWithConverter, package-private in ui-unit) and hand it on.
 */
@SuppressWarnings("all")
public class d_2 {
    public d_2(float density, float fontScale, androidx.compose.ui.unit.fontscaling.FontScaleConverter converter) { }
}
