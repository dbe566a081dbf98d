/*
 * Runs two actions back to back: b() calls first.b(), then second.b(), and returns t3.z_2.a. Both
 * switch branches run the same steps, so the first-then-second order holds for every kind value.
 */
package app.library.ui;

public final class PairedActionRunner implements F3.a_2 {
    public final int kind;

    public final F3.a_2 first;

    public final F3.a_2 second;

    public PairedActionRunner(F3.a_2 first, F3.a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                {
                    this.first.b();
                    this.second.b();
                    return t3.z_2.a;
                }
            default:
                {
                    this.first.b();
                    this.second.b();
                    return t3.z_2.a;
                }
        }
    }
}
