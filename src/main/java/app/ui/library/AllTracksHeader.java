/*
 * Builds the "All Tracks" row of a track list by calling TrackListPane.row with a fixed title, a
 * subtitle made from songCount, the stored onClick callback and
 * ComposableLambdaHolderA.libraryBooksLambda.
 */
package app.ui.library;

import app.home.TrackListPane;

public final class AllTracksHeader implements F3.f_2 {

    public final int songCount;

    public final F3.a_2 onClick;

    public AllTracksHeader(int songCount, F3.a_2 callback) {
        this.songCount = songCount;
        this.onClick = callback;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        u.c_2 item = (u.c_2) obj;
        M.p_2 composer = (M.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        G3.l_2.e(item, "$this$item");
        // The row is skipped only when bit 4 is set and bit 0 is clear, for example 16 & 17 == 16,
        // and composer.y() is true.
        if ((intValue & 17) == 16 && composer.y()) {
            composer.M();
        } else {
            TrackListPane.row("All Tracks", songCount + " songs", this.onClick, ComposableLambdaHolderA.libraryBooksLambda, composer, 3078);
        }
        return t3.z_2.a;
    }
}
