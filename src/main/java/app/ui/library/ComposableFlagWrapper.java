/*
 * Stores the arguments of one ComposeSupport.CaptionText call so the call can run later as a
 * two-argument function. invoke takes the composer as its first argument, runs the call and
 * returns t3.z_2.a.
 */
package app.ui.library;

import r4.ComposeSupport;

public final class ComposableFlagWrapper implements F3.e_2 {
    public final int flags;
    public final F3.a_2 content;
    public final String name;
    public final long windowEnd;
    public final long windowStart;

    public ComposableFlagWrapper(String name, long windowStart, long windowEnd, F3.a_2 content, int flags) {
        this.name = name;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        // flags | 1 turns the lowest bit on before M.d_2.U sees it, so flags 6 arrives as 7 and
        // flags 7 stays 7.
        ComposeSupport.CaptionText(this.name, this.windowStart, this.windowEnd, this.content, composer, M.d_2.U(this.flags | 1));
        return t3.z_2.a;
    }
}
