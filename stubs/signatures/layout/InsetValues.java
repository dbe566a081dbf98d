package layout;

/**
 * Signature stub (mapped to androidx.compose.foundation.layout.PaddingValues by stubs/mapping.txt), as
 * PaddingValuesSpec: a plain class, and the member that takes it names it (ComposeUtil.lazyColumn).
 */
public class InsetValues {
    public InsetValues(float start, float top, float end, float bottom) { }
}
