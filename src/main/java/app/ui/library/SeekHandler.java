/*
 * Handles an f0.t_2 value in three steps: it passes the value to j on getAccentColor(), launches
 * CacheAccentColor with the same long through Q3.z_2.t on androidx.lifecycle.P_2.g(lvm), and then
 * calls r4.d_2.b on onDone.
 */
package app.ui.library;

import app.library.CacheAccentColor;
import app.library.LibraryViewModel;

public final class SeekHandler implements F3.c_2 {
    public final W.t_2 onDone;
    public final LibraryViewModel player;

    public SeekHandler(LibraryViewModel viewModel, W.t_2 navigator) {
        this.player = viewModel;
        this.onDone = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the long field a is kept; the same number feeds both the stored value and
        // CacheAccentColor.
        long seconds = ((f0.t_2) obj).a;
        LibraryViewModel lvm = player;
        ((T3.f0_2) lvm.getAccentColor()).j(null, new f0.t_2(seconds));
        Q3.z_2.t(androidx.lifecycle.P_2.g(lvm), null, null, new CacheAccentColor(lvm, seconds, null), 3);
        r4.d_2.b(onDone);
        return t3.z_2.a;
    }
}
