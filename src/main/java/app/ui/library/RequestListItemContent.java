/*
 * Item-content lambda for a lazy list that draws one of two row kinds, picked by the variant given
 * at construction. i() receives the item scope, the item index, the composer and a change mask,
 * and reads the element of the captured list at that index. Variant 0 casts it to
 * AcquisitionRequestDto and draws CatalogComponents.RequestRow. Any other variant casts it to
 * QuarantineItemDto and draws ComposeSupport.QuarantineItemRow with two callbacks kept in composer
 * slots.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import r4.ComposeSupport;

import com.welrolia.music.data.remote.AcquisitionRequestDto;
import com.welrolia.music.data.remote.QuarantineItemDto;

import java.util.ArrayList;

public final class RequestListItemContent extends G3.m_2 implements F3.g_2 {
    public final int receiver;
    public final ArrayList $tab;
    public final LibraryViewModel $library;

    public RequestListItemContent(ArrayList list, LibraryViewModel viewModel, int variant) {
        // The value 4 passed to super matches the four parameters of i().
        super(4);
        this.receiver = variant;
        this.$tab = list;
        this.$library = viewModel;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        int intValue2;
        Object obj5;
        int intValue3;
        switch (this.receiver) {
            case 0:
                u.c_2 items = (u.c_2) obj;
                intValue = ((Number) obj2).intValue();
                M.p_2 composer = (M.p_2) obj3;
                intValue2 = ((Number) obj4).intValue();
                // If the caller left the scope bits unset, composer.f decides them: 4 if it
                // reports a change, 2 if not. The index bits below are filled the same way with 32
                // or 16.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(items) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // Rendering is skipped only when bits 2, 16 and 128 are set, bit 0 is clear, and
                // composer.y() returns true.
                if ((intValue2 & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    // The cast assumes every element of the list is an AcquisitionRequestDto in
                    // this variant. An index outside the list makes ArrayList.get throw
                    // IndexOutOfBoundsException.
                    AcquisitionRequestDto acquisitionRequestDto = (AcquisitionRequestDto) this.$tab.get(intValue);
                    composer.R(174482988);
                    // The mask sent to RequestRow shifts AcquisitionRequestDto.$stable left by
                    // three bits and sets bit 8.
                    int changed = (AcquisitionRequestDto.$stable << 3) | 8;
                    CatalogComponents.RequestRow(this.$library, acquisitionRequestDto, composer, changed);
                    composer.p(false);
                }
                return t3.z_2.a;
            default:
                u.c_2 items2 = (u.c_2) obj;
                intValue3 = ((Number) obj2).intValue();
                M.p_2 composer2 = (M.p_2) obj3;
                intValue2 = ((Number) obj4).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.f(items2) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer2.d(intValue3) ? 32 : 16;
                }
                if ((intValue2 & 147) == 146 && composer2.y()) {
                    composer2.M();
                } else {
                    QuarantineItemDto quarantineItemDto = (QuarantineItemDto) this.$tab.get(intValue3);
                    composer2.R(-1662170490);
                    composer2.R(-53615873);
                    LibraryViewModel viewModel = this.$library;
                    // Each callback is rebuilt when composer.h reports a different view model or
                    // composer.f reports a different item. Otherwise the object already in the
                    // slot is reused.
                    boolean invalid$iv = composer2.h(viewModel) | composer2.f(quarantineItemDto);
                    obj5 = composer2.H();
                    M.U_2 empty = M.l_2.a;
                    if (invalid$iv || obj5 == empty) {
                        obj5 = new TrackActionRunnable(viewModel, quarantineItemDto, 0);
                        composer2.b0(obj5);
                    }
                    F3.a_2 migratePlaylistScreen = (F3.a_2) obj5;
                    composer2.p(false);
                    composer2.R(-53613311);
                    boolean invalid$iv2 = composer2.h(viewModel) | composer2.f(quarantineItemDto);
                    obj5 = composer2.H();
                    if (invalid$iv2 || obj5 == empty) {
                        // The two callbacks are the same TrackActionRunnable type, told apart only
                        // by the final integer: 0 for the first slot and 1 for the second. They
                        // are passed to QuarantineItemRow in that order.
                        obj5 = new TrackActionRunnable(viewModel, quarantineItemDto, 1);
                        composer2.b0(obj5);
                    }
                    F3.a_2 secondaryCallback = (F3.a_2) obj5;
                    composer2.p(false);
                    ComposeSupport.QuarantineItemRow(quarantineItemDto, migratePlaylistScreen, secondaryCallback, composer2, 0);
                    // Closes the outer group opened with key -1662170490, which wraps both
                    // callback groups and the row.
                    composer2.p(false);
                }
                return t3.z_2.a;
        }
    }
}
