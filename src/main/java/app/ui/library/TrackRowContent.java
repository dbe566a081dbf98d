/*
 * Renders the track-list row at a given index. i() reads the TrackEntity at that index and marks
 * it selected when its id equals selectedId. It then takes two actions, reused from composer.H()
 * or newly built, and passes them with the view model to TrackListPane.TrackRow. The variants
 * differ only in the keys given to composer.R and in the classes they build. Variant 0 uses
 * TrackClickAction built with 4 plus PlaylistClickHandler; any other uses TrackClickAction with 5
 * plus TrackCallbackAction.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.library.ui.PlaylistClickHandler;
import com.welrolia.music.data.local.TrackEntity;
import java.util.ArrayList;
import java.util.List;
import t3.z_2;
import app.home.TrackListPane;

public final class TrackRowContent extends G3.m_2 implements F3.g_2 {

    public final int variant;
    public final List tracks;
    public final LibraryViewModel viewModel;
    public final Long selectedId;
    public final F3.c_2 onTrackClick;
    public final F3.e_2 rowContent;
    public final List playlist;

    public TrackRowContent(final List tracks, final LibraryViewModel viewModel, final Long selectedId, final F3.c_2 trackClick, final F3.e_2 rowContent, final List playlist, final int variant) {
        super(4);
        this.variant = variant;
        this.tracks = tracks;
        this.viewModel = viewModel;
        this.selectedId = selectedId;
        this.onTrackClick = trackClick;
        this.rowContent = rowContent;
        this.playlist = playlist;
    }

    @Override
    public final Object i(final Object object, final Object object2, final Object object3, final Object object4) {
        switch (variant) {
            case 0: {
                final u.c_2 item = (u.c_2) object;
                final int i = ((Number) object2).intValue();
                final M.p_2 composer = (M.p_2) object3;
                final int intValue = ((Number) object4).intValue();
                int flags = intValue;
                // Flag bits are filled in only where the caller left them at zero: bit 4 or 2
                // comes from composer.f(item), and bit 32 or 16 from composer.d(i).
                if ((intValue & 6) == 0) {
                    flags |= (composer.f(item) ? 4 : 2);
                }
                if ((flags & 48) == 0) {
                    flags |= (composer.d(i) ? 32 : 16);
                }
                // The skip branch needs bit 128 from the caller, plus bits 2 and 16 set with bit 1
                // clear. Incoming 128 with both composer checks false gives 128|2|16 = 146 and
                // skips if composer.y() is true. Incoming 0 can never reach 146, so it always
                // renders.
                if ((flags & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    // tracks.get(i) throws IndexOutOfBoundsException for an index outside tracks,
                    // so tracks must cover every index the caller asks for.
                    final TrackEntity track = (TrackEntity) this.tracks.get(i);
                    composer.R(301271878);
                    boolean isSelected;
                    // A null selectedId means no row is selected; otherwise the ids are compared
                    // as long values, not as boxed objects.
                    if (this.selectedId != null && track.getId() == this.selectedId.longValue()) {
                        isSelected = true;
                    } else {
                        isSelected = false;
                    }
                    composer.R(1533744632);
                    Object trackClick = this.onTrackClick;
                    // A new TrackClickAction is built only when composer.f reports onTrackClick or
                    // the track, or when composer.H() returns M.l_2.a. Only a newly built object
                    // is handed to b0; otherwise the object from H() is used.
                    final boolean changed = composer.f(trackClick) | composer.f(track);
                    Object remember = composer.H();
                    final M.U_2 a = M.l_2.a;
                    if (changed || remember == a) {
                        remember = new TrackClickAction((F3.c_2) trackClick, track, 4);
                        composer.b0(remember);
                    }
                    final F3.a_2 callback = (F3.a_2) remember;
                    composer.p(false);
                    composer.R(1533745828);
                    trackClick = this.rowContent;
                    final boolean changed2 = composer.f(trackClick) | composer.f(track);
                    // Variant 0 casts playlist to ArrayList and rowContent to t3.e_2, so this
                    // variant needs an ArrayList there, or the cast throws ClassCastException.
                    final ArrayList remember2 = (ArrayList) this.playlist;
                    final boolean changedInstance = composer.h(remember2);
                    remember = composer.H();
                    // This action is also rebuilt whenever composer.h(playlist) is true, besides
                    // the same checks used for the first one.
                    if (changed2 || changedInstance || remember == a) {
                        remember = new PlaylistClickHandler((t3.e_2) trackClick, track, remember2, 1);
                        composer.b0(remember);
                    }
                    final F3.a_2 callback2 = (F3.a_2) remember;
                    composer.p(false);
                    // The view model and this row's track go to TrackRow, with isSelected and both
                    // actions taken above.
                    TrackListPane.TrackRow(this.viewModel, track, isSelected, callback, false, callback2, composer, 8, 16);
                    composer.p(false);
                }
                return z_2.a;
            }
            default: {
                final u.c_2 item2 = (u.c_2) object;
                final int j = ((Number) object2).intValue();
                final M.p_2 composer2 = (M.p_2) object3;
                final int intValue2 = ((Number) object4).intValue();
                int flags2 = intValue2;
                if ((intValue2 & 6) == 0) {
                    flags2 |= (composer2.f(item2) ? 4 : 2);
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= (composer2.d(j) ? 32 : 16);
                }
                if ((flags2 & 147) == 146 && composer2.y()) {
                    composer2.M();
                } else {
                    final TrackEntity track2 = (TrackEntity) this.tracks.get(j);
                    composer2.R(301729345);
                    boolean isSelected2;
                    if (this.selectedId != null && track2.getId() == this.selectedId.longValue()) {
                        isSelected2 = true;
                    } else {
                        isSelected2 = false;
                    }
                    composer2.R(1533759384);
                    Object trackClick2 = this.onTrackClick;
                    final boolean changed3 = composer2.f(trackClick2) | composer2.f(track2);
                    Object remember3 = composer2.H();
                    final M.U_2 a2 = M.l_2.a;
                    if (changed3 || remember3 == a2) {
                        remember3 = new TrackClickAction((F3.c_2) trackClick2, track2, 5);
                        composer2.b0(remember3);
                    }
                    final F3.a_2 callback3 = (F3.a_2) remember3;
                    composer2.p(false);
                    composer2.R(1533760585);
                    trackClick2 = this.rowContent;
                    final boolean changed4 = composer2.f(trackClick2) | composer2.f(track2);
                    // Unlike variant 0, playlist is used here as a plain List, and rowContent is
                    // cast to F3.e_2.
                    final List remember4 = this.playlist;
                    final boolean changedInstance2 = composer2.h(remember4);
                    remember3 = composer2.H();
                    if (changed4 || changedInstance2 || remember3 == a2) {
                        remember3 = new TrackCallbackAction((F3.e_2) trackClick2, track2, remember4, 1);
                        composer2.b0(remember3);
                    }
                    final F3.a_2 callback4 = (F3.a_2) remember3;
                    composer2.p(false);
                    TrackListPane.TrackRow(this.viewModel, track2, isSelected2, callback3, false, callback4, composer2, 8, 16);
                    composer2.p(false);
                }
                return z_2.a;
            }
        }
    }
}
