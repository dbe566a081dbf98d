/*
 * Replays one of two CatalogComponents calls, chosen by which constructor built the instance. The
 * constructor taking an l0.f_2 icon sets classId 0, and invoke then calls ActionButton(text,
 * value, icon, onClick). The one taking a LibraryViewModel sets classId 1, and invoke calls
 * AcquisitionStatus(viewModel, value, text, onClick). target holds the icon or the view model to
 * match, and each branch casts it back to that type.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrackSectionComposable implements Function2 {
    public final int classId;
    public final Object target;
    public final long value;
    public final String text;
    public final Function0 onClick;
    public final int defaultFlags;

    public TrackSectionComposable(String text, long value, l0.f_2 icon, Function0 onClick, int defaultFlags) {
        this.classId = 0;
        this.text = text;
        this.value = value;
        this.target = icon;
        this.onClick = onClick;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                M.p_2 composer = (M.p_2) obj;
                ((Integer) obj2).intValue();
                // defaultFlags with its low bit set goes through M.d_2.U; the Integer second
                // argument is unboxed and its value ignored.
                int changed = M.d_2.U(this.defaultFlags | 1);
                CatalogComponents.ActionButton(this.text, this.value, (l0.f_2) this.target, (F3.a_2) this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                M.p_2 composer2 = (M.p_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = M.d_2.U(this.defaultFlags | 1);
                CatalogComponents.AcquisitionStatus((LibraryViewModel) this.target, this.value, this.text, (F3.a_2) this.onClick, composer2, changed2);
                return Unit.INSTANCE;
            }
        }
    }

    public TrackSectionComposable(LibraryViewModel libraryViewModel, long value, String text, Function0 onClick, int defaultFlags) {
        this.classId = 1;
        this.target = libraryViewModel;
        this.value = value;
        this.text = text;
        this.onClick = onClick;
        this.defaultFlags = defaultFlags;
    }
}
