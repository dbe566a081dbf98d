/*
 * Passes one incoming value to a LibraryViewModel action for the TrackEntity captured at
 * construction; $branch, fixed per instance, decides whether invoke casts its argument to a String
 * or a PlaylistDto.
 */
package app.ui.library;

import com.welrolia.music.data.local.TrackEntity;
import com.welrolia.music.data.remote.PlaylistDto;

import java.util.List;

import app.library.AddTracksToPlaylistJob;
import app.library.CreatePlaylistAndAdd;
import app.library.LibraryViewModel;

/**
 * Acts on one TrackEntity. Branch 0 takes a track state and calls setTrackState with the
 * entity's id. Branch 1 adds the entity to the chosen playlist by id. Others create a playlist
 * with the given name holding the entity.
 */
public final class TrackSelectionHandler implements F3.c_2 {
    public final int $branch;
    public final LibraryViewModel $viewModel;
    public final TrackEntity $entity;

    public TrackSelectionHandler(LibraryViewModel libraryViewModel, TrackEntity trackEntity, int branch) {
        this.$branch = branch;
        this.$viewModel = libraryViewModel;
        this.$entity = trackEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$branch) {
            case 0:
                String localPath = (String) obj;
                G3.l_2.e(localPath, "it");
                long entityId = this.$entity.getId();
                this.$viewModel.setTrackState(localPath, entityId);
                return t3.z_2.a;
            case 1:
                PlaylistDto playlist = (PlaylistDto) obj;
                G3.l_2.e(playlist, "it");
                long id = playlist.getId();
                // The track list holds only this entity's id, produced by r4.l_2.V; the playlist
                // id comes from the argument.
                List singletonList = r4.l_2.V(this.$entity.getId());
                LibraryViewModel libraryViewModel = this.$viewModel;
                // The job receives the view model, the playlist id and the one-id list, and is
                // handed to Q3.z_2.t along with the result of androidx.lifecycle.P_2.g on the view
                // model.
                Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel), null, null, new AddTracksToPlaylistJob(libraryViewModel, id, singletonList, null), 3);
                return t3.z_2.a;
            default:
                String name = (String) obj;
                G3.l_2.e(name, "it");
                List singletonList2 = r4.l_2.V(this.$entity.getId());
                LibraryViewModel libraryViewModel2 = this.$viewModel;
                // Same path as branch 1, except that CreatePlaylistAndAdd takes the new name in
                // place of a playlist id.
                Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel2), null, null, new CreatePlaylistAndAdd(libraryViewModel2, name, singletonList2, null), 3);
                return t3.z_2.a;
        }
    }
}
