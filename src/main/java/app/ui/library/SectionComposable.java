/*
 * Stores the arguments for one of two SelectionSections layouts and replays the call when invoked
 * with a composer. classId 0 calls TrackList and any other classId calls TrackGrid; each gets the
 * stored view model, tracks and content, plus the composer from the first argument. The second
 * argument is unboxed as an Integer, but its value is ignored.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import r4.SelectionSections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SectionComposable implements Function2 {
    public final int classId;
    public final Function1 content;
    public final int flags;
    public final LibraryViewModel viewModel;
    public final List tracks;

    public SectionComposable(LibraryViewModel libraryViewModel, List list, Function1 function1, int flags, int classId) {
        this.classId = classId;
        this.viewModel = libraryViewModel;
        this.tracks = list;
        this.content = function1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        M.p_2 composer = (M.p_2) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                // The low bit is ORed into a copy of flags before M.d_2.U is applied; the field
                // itself never changes, so every call passes the same value.
                int changed = M.d_2.U(this.flags | 1);
                SelectionSections.TrackList(this.viewModel, this.tracks, this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = M.d_2.U(this.flags | 1);
                SelectionSections.TrackGrid(this.viewModel, this.tracks, this.content, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
