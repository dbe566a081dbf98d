package app.path;

/** HAND-WRITTEN signature stub of androidx.compose.ui.graphics.vector.PathBuilder under the names
 *  MusicBarContent uses: not a subclass, because the real builder's final moveTo/lineTo/horizontalLineTo...
 *  would clash with the file's names, which stand for other commands (see the mapping). Compiled against
 *  only. */
@SuppressWarnings("all")
public class PathBuilder {
    public java.util.List nodes;
    public PathBuilder(int mask) { }
    public PathBuilder moveTo(float x, float y) { throw null; }
    public PathBuilder lineTo(float x, float y) { throw null; }
    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { throw null; }
    public PathBuilder relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { throw null; }
    public PathBuilder horizontalLineTo(float d) { throw null; }
    public PathBuilder verticalLineTo(float d) { throw null; }
    public PathBuilder reflectiveCurveTo(float dx, float dy) { throw null; }
    public PathBuilder close() { throw null; }
}
