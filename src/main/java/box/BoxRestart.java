package box;

import app.ops.ui.OpsUi;

/**
 * Missing from the first commit: the restart lambda OpsUi.ContentContainer stores with
 * `scope.updateScope = new BoxRestart(modifier, content, changed, 0)`. Mode 0, the only one a caller
 * names, recomposes ContentContainer with the same arguments and the original $changed ORed with 1.
 */
public final class BoxRestart implements kotlin.jvm.functions.Function2 {
    private final Object modifier;
    private final Object content;
    private final int changed;
    private final int mode;

    public BoxRestart(Object modifier, Object content, int changed, int mode) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object ignoredChanged) {
        if (mode != 0) throw new IllegalStateException("BoxRestart mode " + mode + " is not in the build");
        OpsUi.ContentContainer((ui.Modifier) modifier, (composables.ComposableBody) content, (runtime.Composer) composer, M.d_2.U(changed | 1));
        return t3.z_2.a;
    }
}
