/*
 * Maps a list item to a key chosen by kind. For the last two kinds it instead performs a small
 * side effect and returns t3.z_2.a. Kinds 0, 2, 3, 8 and 9 pass a fixed prefix and an id to
 * A.Z_2.f, while kinds 1, 4, 5, 6 and 7 return the id unchanged. Each branch casts obj to the type
 * it expects, so a kind paired with the wrong item type throws ClassCastException.
 */
package app.ui.library;

import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.EnrollmentWindowDto;
import com.welrolia.music.data.remote.LibraryChoiceDto;
import com.welrolia.music.data.remote.NotificationDto;
import com.welrolia.music.data.remote.PlaylistDto;
import com.welrolia.music.data.remote.QuarantineItemDto;

public final class ItemKeySelector implements F3.c_2 {
    public final int kind;

    public ItemKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                EnrollmentWindowDto enrollmentWindowDto = (EnrollmentWindowDto) obj;
                // Every key branch hands the item to G3.l_2.e under the name "it" before reading
                // from it.
                G3.l_2.e(enrollmentWindowDto, "it");
                return A.Z_2.f("window-", enrollmentWindowDto.getId());
            }
            case 1: {
                TrackEntity track = (TrackEntity) obj;
                G3.l_2.e(track, "it");
                return track.getId();
            }
            case 2: {
                TrackEntity track = (TrackEntity) obj;
                G3.l_2.e(track, "it");
                // This branch takes the same item type as kinds 1, 6 and 7, which return the bare
                // id, but passes the id through A.Z_2.f with the "rp" prefix.
                return A.Z_2.f("rp", track.getId());
            }
            case 3: {
                PlaylistDto playlistDto = (PlaylistDto) obj;
                G3.l_2.e(playlistDto, "it");
                return A.Z_2.f("pl", playlistDto.getId());
            }
            case 4: {
                NotificationDto notificationDto = (NotificationDto) obj;
                G3.l_2.e(notificationDto, "it");
                return notificationDto.getId();
            }
            case 5: {
                PlaylistDto playlistDto = (PlaylistDto) obj;
                G3.l_2.e(playlistDto, "it");
                return playlistDto.getId();
            }
            case 6: {
                TrackEntity track = (TrackEntity) obj;
                G3.l_2.e(track, "it");
                return track.getId();
            }
            case 7: {
                TrackEntity track = (TrackEntity) obj;
                G3.l_2.e(track, "it");
                return track.getId();
            }
            case 8: {
                QuarantineItemDto quarantineItemDto = (QuarantineItemDto) obj;
                G3.l_2.e(quarantineItemDto, "it");
                // This key is built from the entry's track id, not from an id of the quarantine
                // entry itself.
                return A.Z_2.f("q-", quarantineItemDto.getTrackId());
            }
            case 9: {
                LibraryChoiceDto libraryChoiceDto = (LibraryChoiceDto) obj;
                G3.l_2.e(libraryChoiceDto, "it");
                return A.Z_2.f("lib-", libraryChoiceDto.getUserId());
            }
            // Kind 10 only unboxes the Boolean, so a null or non-Boolean argument throws; the
            // value itself is ignored.
            case 10: {
                ((Boolean) obj).booleanValue();
                return t3.z_2.a;
            }
            default: {
                // Any kind above 10, or any negative kind, lands here and passes 1.0f to e on the
                // graphics layer scope.
                app.graphics.M_2 graphicsLayerScope = (app.graphics.M_2) obj;
                G3.l_2.e(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.e(1.0f);
                return t3.z_2.a;
            }
        }
    }
}
