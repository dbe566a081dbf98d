/*
 * For each PlaylistDto passed to invoke, starts a RefreshDiscoveryCoroutine for its id through
 * Q3.z_2.t and appends a DownloadRoute to the shared t_2 playlists. Both variant branches run the
 * same steps, so variant does not change the result.
 */
package app.ui.library;

import F3.c_2;
import G3.l_2;
import W.t_2;
import androidx.lifecycle.P_2;
import app.library.DownloadRoute;
import app.library.LibraryViewModel;
import app.library.RefreshDiscoveryCoroutine;
import com.welrolia.music.data.remote.PlaylistDto;
import t3.z_2;

public final class PlaylistCollector implements c_2 {

    public final int variant;
    public final LibraryViewModel viewModel;
    public final t_2 playlists;

    public PlaylistCollector(final LibraryViewModel viewModel, final t_2 items, final int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        // The constructor parameter named items is stored as playlists.
        this.playlists = items;
    }

    @Override
    public final Object invoke(final Object object) {
        switch (variant) {
            case 0:
                final PlaylistDto playlistDto = (PlaylistDto) object;
                l_2.e(playlistDto, "it");
                // The refresh call is made before the route is added; each invoke makes one such
                // call and adds exactly one DownloadRoute, with no duplicate check.
                Q3.z_2.t(P_2.g(this.viewModel), null, null, new RefreshDiscoveryCoroutine(this.viewModel, playlistDto.getId(), null), 3);
                // DownloadRoute takes the name first and the id second.
                final DownloadRoute downloadRoute = new DownloadRoute(playlistDto.getName(), playlistDto.getId());
                playlists.add(downloadRoute);
                return z_2.a;
            default:
                final PlaylistDto playlistDto2 = (PlaylistDto) object;
                l_2.e(playlistDto2, "it");
                Q3.z_2.t(P_2.g(this.viewModel), null, null, new RefreshDiscoveryCoroutine(this.viewModel, playlistDto2.getId(), null), 3);
                final DownloadRoute downloadRoute2 = new DownloadRoute(playlistDto2.getName(), playlistDto2.getId());
                playlists.add(downloadRoute2);
                return z_2.a;
        }
    }
}
