package app.graphics;

/** Hand-written signature stub: androidx.compose.ui.graphics.ImageBitmap under the name
 *  LoadArtworkBitmap.kt gives it, built from a Bitmap (mapped to asImageBitmap). Written by hand
 *  because ImageBitmap's abstract members have Kotlin-mangled names (getConfig-_sVssgQ) that a
 *  generated implementing class can't declare; this stub only carries the constructor. */
public class ArtworkImage {
    public ArtworkImage(android.graphics.Bitmap bitmap) { throw new UnsupportedOperationException("stub"); }
}
