package measure;

/**
 * Signature stub (mapped to androidx.compose.ui.layout.LayoutCoordinates by stubs/mapping.txt).
 * Hand-written: the generator's default bridge to the renamed member can't carry its mangled name
 * (localToWindow-MK-Hz9U); no file implements this type, so no bridge is needed.
 */
public interface Coordinates extends androidx.compose.ui.layout.LayoutCoordinates {
    long toWindow(long p0);
}
