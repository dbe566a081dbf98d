/*
 * Stores a call to one of three row functions together with its two inputs and changed bits, so
 * invoke can later replay it with a composer: switchId 0 calls CatalogComponents.TrackRow, 1 calls
 * RequestRow, and any other value calls SelectionSections.Section.
 */
package app.ui.library;

import com.welrolia.music.data.remote.AcquisitionRequestDto;
import com.welrolia.music.data.remote.CatalogTrackDto;

import app.library.LibraryViewModel;
import r4.SelectionSections;

public final class ContentLambda implements F3.e_2 {
    public final int changedFlags;
    public final Object content;
    public final int switchId;
    public final Object payload;

    public ContentLambda(Object content, Object payload, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.content = content;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchId = this.switchId;
        // The second argument is only unboxed and its value is not used, but it must be a non-null
        // Integer.
        M.p_2 comp = (M.p_2) obj;
        ((Integer) obj2).intValue();
        switch (switchId) {
            case 0:
            // Every case passes M.d_2.U of changedFlags | 1, so bit 1 is always set: 6 becomes 7,
            // and 7 stays 7.
            int i = this.changedFlags | 1;
            int updatedKey = M.d_2.U(i);
            CatalogComponents.TrackRow((LibraryViewModel) this.content, (CatalogTrackDto) this.payload, comp, updatedKey);
            return t3.z_2.a;
            case 1:
            int i2 = this.changedFlags | 1;
            int updatedKey2 = M.d_2.U(i2);
            CatalogComponents.RequestRow((LibraryViewModel) this.content, (AcquisitionRequestDto) this.payload, comp, updatedKey2);
            return t3.z_2.a;
            // Here content must be a String and payload an F3.a_2; cases 0 and 1 need a
            // LibraryViewModel with a CatalogTrackDto or an AcquisitionRequestDto.
            default:
            int i3 = this.changedFlags | 1;
            int updatedKey3 = M.d_2.U(i3);
            SelectionSections.Section((String) this.content, (F3.a_2) this.payload, comp, updatedKey3);
            return t3.z_2.a;
        }
    }
}
