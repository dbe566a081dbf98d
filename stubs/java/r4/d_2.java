package r4;

/**
 * R8-merged class r4.d_2: a REAL class under its obfuscated name, compiled against the stubs and
 * retargeted. Member b is the app's back-stack pop (the body of r4.ComposeSupport.popRoute: the last
 * route goes unless it is the only one), which the accent picker's confirm (SeekHandler) and the
 * shell's back action call. The class's icon getter L (CatalogComponents) joins here when its caller
 * does.
 */
public final class d_2 {
    private d_2() { }

    public static void b(W.t_2 backStack) {
        if (backStack.size() > 1) {
            backStack.remove(backStack.size() - 1);
        }
    }
}
