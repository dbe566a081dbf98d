/*
 * Holds a variant, three untyped arguments and a flag word. On invoke it casts the arguments to
 * the types that one of six composable functions expects and calls that function with the incoming
 * M.p_2 composer. The second invoke argument is never read.
 */
package app.library.ui;

import app.library.LibraryViewModel;

import app.ui.library.CatalogComponents;

import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.CatalogAlbumDto;
import com.welrolia.music.data.remote.CatalogArtistDto;
import com.welrolia.music.data.remote.QuarantineItemDto;

import r4.ComposeSupport;

/**
 * Restarts one of several composables with the captured arguments, chosen by the variant.
 */
public final class ComposableDispatchLambda implements F3.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    public ComposableDispatchLambda(int changedFlags, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter order is first, third, second: the second parameter lands in the third field
     * and the third in the second, so callers must pass them in that order.
     */
    public ComposableDispatchLambda(Object first, t3.e_2 third, t3.e_2 second, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        M.p_2 composer = (M.p_2) o;
        // ORs 1 into the captured flags before M.d_2.U, so the value it receives always has its
        // low bit set; flags 4 becomes 5.
        int changed = M.d_2.U(this.changedFlags | 1);
        // Each case casts the fields to that target's parameter types, so a variant that does not
        // match the captured values fails with ClassCastException. Variants 2 and 5 pass third
        // before second, and any variant above 4 goes to QuarantineItemRow.
        switch (this.variant) {
            case 0:
                components.DevicePickerKt.DevicePicker((Integer) this.first, (F3.c_2) this.second, (F3.a_2) this.third, composer, changed);
                return t3.z_2.a;
            case 1:
                CatalogComponents.AlbumRow((LibraryViewModel) this.first, (CatalogAlbumDto) this.second, (F3.a_2) this.third, composer, changed);
                return t3.z_2.a;
            case 2:
                CatalogComponents.SearchResults((LibraryViewModel) this.first, (F3.e_2) this.third, (F3.c_2) this.second, composer, changed);
                return t3.z_2.a;
            case 3:
                CatalogComponents.ArtistRow((LibraryViewModel) this.first, (CatalogArtistDto) this.second, (F3.a_2) this.third, composer, changed);
                return t3.z_2.a;
            case 4:
                app.ui.library.ExpandedPlayerKt.PlayerArtwork((LibraryViewModel) this.first, (TrackEntity) this.second, (Y.q_2) this.third, composer, changed);
                return t3.z_2.a;
            default:
                ComposeSupport.QuarantineItemRow((QuarantineItemDto) this.first, (F3.a_2) this.third, (F3.a_2) this.second, composer, changed);
                return t3.z_2.a;
        }
    }
}
