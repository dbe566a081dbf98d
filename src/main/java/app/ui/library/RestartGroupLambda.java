package app.ui.library;

/**
 * Missing from the tree: the restart lambda that AlterScreenKt stores with
 * `scope.d = new RestartGroupLambda(i, 1, onFinished)`. Minimal version: branch 1 re-invokes
 * AlterScreen with the original $changed ORed with 1 (force), as the Compose compiler's restart
 * lambdas do. It is the splash screen's only restart lambda.
 */
public final class RestartGroupLambda implements F3.e_2 {
    private final int changed;
    private final int branch;
    private final Object argument;

    public RestartGroupLambda(int changed, int branch, Object argument) {
        this.changed = changed;
        this.branch = branch;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object composer, Object ignoredChanged) {
        switch (branch) {
            case 1:
                AlterScreenKt.AlterScreen((F3.a_2) argument, (M.p_2) composer, M.d_2.U(changed | 1));
                return t3.z_2.a;
            default:
                throw new IllegalStateException("RestartGroupLambda branch " + branch + " is not a restart branch");
        }
    }
}
