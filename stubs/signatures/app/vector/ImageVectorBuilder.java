package app.vector;

/** HAND-WRITTEN signature stub of androidx.compose.ui.graphics.vector.ImageVector.Builder as MusicBarContent
 *  uses it: not a subclass, because its build() returns the file's app.vector.ImageVector and the real one
 *  is final. Compiled against only. */
@SuppressWarnings("all")
public class ImageVectorBuilder {
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
            float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask) { }
    public ImageVector build() { throw null; }
    public static void addPath(ImageVectorBuilder builder, java.util.List nodes, androidx.compose.ui.graphics.Brush fill) { throw null; }
}
