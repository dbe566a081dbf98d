/*
 * Renders the library area's current screen as a composable lambda: each call looks at the route
 * held in the first part of the pair it receives and draws the matching pane (home, search
 * results, catalog screens, library, downloads, devices, notifications, history, ops, review,
 * album or artist detail, or accent picker). All state comes from the captured view model,
 * playback controller, navigator and the MutableState fields, which are read fresh on every call.
 * Each branch opens its own replace group, then builds or reuses remembered callback objects keyed
 * on the inputs they wrap, and passes them with the derived lists to one screen function. A route
 * outside the listed cases throws NoWhenBranchMatchedException.
 */
package app.ui.library;

import app.actions.ViewModelNavAction;
import app.artist.ArtistPane;
import app.base.BoundMethod;
import app.common.StateCollector;
import app.devices.DevicesPane;
import app.downloads.DownloadSection;
import app.graphics.ColorValue;
import app.home.TrackListPane;
import app.library.AccentPicker;
import app.library.Album;
import app.library.AlbumInfo;
import app.library.Artist;
import app.library.ArtistInfo;
import app.library.CatalogAlbum;
import app.library.CatalogArtist;
import app.library.Devices;
import app.library.DownloadRoute;
import app.library.Home;
import app.library.Library;
import app.library.LibraryUiState;
import app.library.LibraryViewModel;
import app.library.Notifications;
import app.library.Ops;
import app.library.PlaybackController;
import app.library.Review;
import app.library.Route;
import app.library.ScreenAlbums;
import app.library.ScreenHistory;
import app.library.Get;
import app.library.ScreenTarget;
import app.library.ViewModelCallback;
import app.nav.NavigatorLambda;
import app.ops.ui.OpsUi;
import r4.ComposeSupport;
import r4.SelectionSections;
import app.sections.PlaylistSection;
import app.sort.TrackSelector;
import app.state.StateUpdater;
import app.support.ReferenceLambda;
import app.theme.ColorTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.welrolia.music.data.LibraryRepositoryKt;
import com.welrolia.music.data.SearchMatchKt;
import com.welrolia.music.data.local.DownloadEntity;
import com.welrolia.music.data.local.TrackActionFactory;
import com.welrolia.music.data.local.TrackEntity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implemented as a four-argument function so it can serve as the content lambda for a navigation
 * host; only the destructured pair and the composer arguments are actually read, and the scope and
 * change-mask arguments are ignored.
 */
public final class LibraryContent implements Function4 {
    /**
     * Shared with nearly every branch: it is handed to each screen and to the remembered
     * callbacks, which are rebuilt when a different instance is seen.
     */
    public final LibraryViewModel viewModel;
    /**
     * Source of the currently playing track, whose id is shown as the highlighted entry in several
     * lists, and the target of the play and select callbacks.
     */
    public final PlaybackController trackSource;
    /**
     * Holds a ScreenTarget value, read directly in the library branch, and is also wrapped by the
     * home tab-select callbacks and the library target updater.
     */
    public final MutableState searchState;
    public final W.t_2 navigator;
    /**
     * List handed unfiltered to the search results screen, alongside the filtered album matches.
     */
    public final MutableState searchResults;
    /**
     * List of TrackEntity items; home favorites, album tracks and artist tracks are all filtered
     * from it on each call.
     */
    public final MutableState tracks;
    /**
     * List used as the track list of a download route; its state object is also captured by that
     * route's callbacks.
     */
    public final MutableState playlists;
    /**
     * Holds a LibraryUiState whose username, query and syncing fields are read by different
     * branches.
     */
    public final MutableState uiState;
    public final MutableState recentItems;
    public final MutableState recentTracks;
    /**
     * Map of download states passed to the home screen unchanged.
     */
    public final MutableState downloadMap;
    /**
     * Captured only by StateUpdater callbacks that are remembered once with no change key, so they
     * keep the state object present at first composition.
     */
    public final MutableState dismissState;
    /**
     * Holds a Number whose int value is the page passed to the home screen.
     */
    public final MutableState pageIndex;
    /**
     * List of AlbumInfo items; used for search matching, for the library album list, for album
     * lookup and for an artist's albums.
     */
    public final MutableState artistPairs;
    /**
     * List of ArtistInfo items, searched by name in the artist branch.
     */
    public final MutableState artists;
    /**
     * List passed as the genre list to the library screen.
     */
    public final MutableState genres;
    /**
     * List of DownloadEntity items, counted per album to get the number of finished downloads.
     */
    public final MutableState downloads;

    /**
     * Stores every captured value as-is; no list or state is copied, so later changes to the
     * MutableState objects are seen on the next invoke.
     */
    public LibraryContent(LibraryViewModel viewModel, PlaybackController trackSource, MutableState searchState, W.t_2 navigator, MutableState searchResults, MutableState tracks, MutableState playlists, MutableState uiState, MutableState recentItems, MutableState recentTracks, MutableState downloadMap, MutableState dismissState, MutableState pageIndex, MutableState artistPairs, MutableState artists, MutableState genres, MutableState downloads) {
        this.viewModel = viewModel;
        this.trackSource = trackSource;
        this.searchState = searchState;
        this.navigator = navigator;
        this.searchResults = searchResults;
        this.tracks = tracks;
        this.playlists = playlists;
        this.uiState = uiState;
        this.recentItems = recentItems;
        this.recentTracks = recentTracks;
        this.downloadMap = downloadMap;
        this.dismissState = dismissState;
        this.pageIndex = pageIndex;
        this.artistPairs = artistPairs;
        this.artists = artists;
        this.genres = genres;
        this.downloads = downloads;
    }

    @Override
    public final Object invoke(Object scope, Object destructured, Object composerArg, Object changed) {
        // Only the first component of the pair, the route, is used; the second is never read.
        Pair pair = (Pair) destructured;
        Composer composer = (Composer) composerArg;
        Route target = (Route) pair.getFirst();
        // Sentinel that rememberedValue returns for a slot never written; each remember step below
        // compares against it to decide whether to create its callback.
        Object empty = Composer.Companion.getEmpty();
        // Home route: gathers the username, library choices, favorites, recent items, current
        // track and download states and hands them with the home callbacks to the track list pane.
        if (Intrinsics.areEqual(target, Home.INSTANCE)) {
            composer.startReplaceGroup(-2104737409);
            String title = ((LibraryUiState) uiState.getValue()).username;
            // Collects the view model's choices flow into composition state, so a new emission
            // recomposes this branch with the new list.
            List choices = (List) StateCollector.collect(viewModel.getLibraryChoices(), composer).getValue();
            // The number of tracks, not a separate setting, is what fills this slot of the home
            // pane call.
            int sortMode = ((List) tracks.getValue()).size();
            ArrayList favorites = new ArrayList<>();
            // Keeps only tracks whose state string equals "favorited"; for tracks in states
            // favorited, queued, favorited the list holds the first and third.
            for (Object track : (List) tracks.getValue()) {
                if (Intrinsics.areEqual(((TrackEntity) track).getState(), "favorited")) {
                    favorites.add(track);
                }
            }
            List recent = (List) recentItems.getValue();
            TrackEntity current = trackSource.getCurrentTrack();
            // Null when nothing is playing, so the pane highlights no row.
            Long currentTrackId = current != null ? Long.valueOf(current.getId()) : null;
            List recentTrackList = (List) recentTracks.getValue();
            Map downloadStates = (Map) downloadMap.getValue();
            // Remember pattern used throughout: inside a small group, reuse the stored callback
            // unless a captured input changed or the slot is new, otherwise build a fresh one and
            // store it. changedInstance compares by identity, changed by equality, so a new
            // controller instance forces a rebuild here.
            composer.startReplaceGroup(-2104720971);
            boolean sourceChanged = composer.changedInstance(trackSource);
            Object selectValue = composer.rememberedValue();
            if (sourceChanged || selectValue == empty) {
                selectValue = new TrackListHandler(trackSource, 0);
                composer.updateRememberedValue(selectValue);
            }
            Function2 onSelect = (Function2) selectValue;
            composer.endReplaceGroup();
            // No change key here, so this updater is created on the first composition of this slot
            // only and then reused for as long as the slot lives.
            composer.startReplaceGroup(-2104715652);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new StateUpdater(dismissState, 3);
                composer.updateRememberedValue(dismissValue);
            }
            Function1 onDismiss = (Function1) dismissValue;
            composer.endReplaceGroup();
            // Rebuilt when either the search state or the navigator changes, because the
            // TabSelectAction captures both.
            composer.startReplaceGroup(-2104713809);
            boolean addChanged = composer.changed(searchState) | composer.changed(navigator);
            Object addValue = composer.rememberedValue();
            if (addChanged || addValue == empty) {
                addValue = new TabSelectAction((M.a0_2) searchState, navigator, 0);
                composer.updateRememberedValue(addValue);
            }
            Function0 onAdd = (Function0) addValue;
            composer.endReplaceGroup();
            // Same inputs as the previous callback but built with the other mode value, giving two
            // distinct handlers over the same state and navigator.
            composer.startReplaceGroup(-2104708301);
            boolean addAllChanged = composer.changed(searchState) | composer.changed(navigator);
            Object addAllValue = composer.rememberedValue();
            if (addAllChanged || addAllValue == empty) {
                addAllValue = new TabSelectAction((M.a0_2) searchState, navigator, 1);
                composer.updateRememberedValue(addAllValue);
            }
            Function0 onAddAll = (Function0) addAllValue;
            composer.endReplaceGroup();
            // Depends on both the view model and the navigator, so either change rebuilds it.
            composer.startReplaceGroup(-2104702792);
            boolean removeChanged = composer.changedInstance(viewModel) | composer.changed(navigator);
            Object removeValue = composer.rememberedValue();
            if (removeChanged || removeValue == empty) {
                removeValue = new PlaylistCollector(viewModel, navigator, 0);
                composer.updateRememberedValue(removeValue);
            }
            Function1 onRemove = (Function1) removeValue;
            composer.endReplaceGroup();
            int page = ((Number) pageIndex.getValue()).intValue();
            // Play and shuffle handlers capture only the navigator and differ only in the mode
            // value passed to EventDispatcher.
            composer.startReplaceGroup(-2104695893);
            boolean playChanged = composer.changed(navigator);
            Object playValue = composer.rememberedValue();
            if (playChanged || playValue == empty) {
                playValue = new EventDispatcher(navigator, 9);
                composer.updateRememberedValue(playValue);
            }
            Function0 onPlay = (Function0) playValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104693594);
            boolean shuffleChanged = composer.changed(navigator);
            Object shuffleValue = composer.rememberedValue();
            if (shuffleChanged || shuffleValue == empty) {
                shuffleValue = new EventDispatcher(navigator, 10);
                composer.updateRememberedValue(shuffleValue);
            }
            Function0 onShuffle = (Function0) shuffleValue;
            composer.endReplaceGroup();
            // Every derived value and remembered callback above is passed in one call; the
            // trailing integers go to the pane as they are.
            TrackListPane.showTracks(viewModel, title, choices, sortMode, favorites, recent, currentTrackId, recentTrackList, downloadStates, onSelect, onDismiss, onAdd, onAddAll, onRemove, page, onPlay, onShuffle, composer, 0, 6);
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(target, ScreenAlbums.INSTANCE)) {
            composer.startReplaceGroup(-2104690183);
            String query = ((LibraryUiState) uiState.getValue()).query;
            List results = (List) searchResults.getValue();
            // Rebuilt from scratch on every call; an album pair is kept only when its two fields
            // match the query.
            ArrayList matches = new ArrayList<>();
            Iterator iterator = ((List) artistPairs.getValue()).iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                AlbumInfo albumInfo = (AlbumInfo) item;
                String[] fields = new String[2];
                fields[0] = albumInfo.album;
                fields[1] = albumInfo.albumArtist;
                // The query is read from the view model's ui state, not the captured uiState
                // field, and is normalized again for each album pair in the loop.
                String normalizedQuery = LibraryRepositoryKt.normalize(((LibraryUiState) viewModel.getUiState().getValue()).query);
                boolean matched;
                // An empty normalized query matches nothing, so with no query the album matches
                // list stays empty while the unfiltered results are still shown.
                if (normalizedQuery.length() == 0) {
                    matched = false;
                } else {
                    // Album name and album artist are normalized the same way as the query so that
                    // matching compares like with like.
                    ArrayList normalizedFields = new ArrayList<>(2);
                    for (int index = 0; index < 2; index++) {
                        normalizedFields.add(LibraryRepositoryKt.normalize(fields[index]));
                    }
                    String[] tokens = (String[]) normalizedFields.toArray(new String[0]);
                    // matchesAllTokens receives the normalized query and a copy of the two
                    // normalized fields; a pair is added only when that returns true.
                    matched = SearchMatchKt.matchesAllTokens(normalizedQuery, Arrays.copyOf(tokens, tokens.length));
                }
                if (matched) {
                    matches.add(item);
                }
            }
            TrackEntity current = trackSource.getCurrentTrack();
            Long currentTrackId = current != null ? Long.valueOf(current.getId()) : null;
            // The query change handler is a method reference to the view model's setQuery,
            // recreated only when a different view model instance is seen.
            composer.startReplaceGroup(-2104680483);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object queryValue = composer.rememberedValue();
            if (viewModelChanged || queryValue == empty) {
                queryValue = new ReferenceLambda(1, viewModel, LibraryViewModel.class, "setQuery", "setQuery(Ljava/lang/String;)V", 0, 2);
                composer.updateRememberedValue(queryValue);
            }
            composer.endReplaceGroup();
            Function1 onQueryChange = (Function1) queryValue;
            composer.startReplaceGroup(-2104678740);
            // The open handler captures both the playback controller and the results state, so
            // either change rebuilds it.
            boolean openChanged = composer.changedInstance(trackSource) | composer.changed(searchResults);
            Object openValue = composer.rememberedValue();
            if (openChanged || openValue == empty) {
                openValue = new SelectionHandler(trackSource, (M.a0_2) searchResults, 2);
                composer.updateRememberedValue(openValue);
            }
            Function1 onOpen = (Function1) openValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104673635);
            boolean navChanged = composer.changed(navigator);
            Object navValue = composer.rememberedValue();
            if (navChanged || navValue == empty) {
                navValue = new ItemCollector(navigator, 3);
                composer.updateRememberedValue(navValue);
            }
            Function1 onNav = (Function1) navValue;
            composer.endReplaceGroup();
            // Created once and never rebuilt, like the other dismiss-state updaters.
            composer.startReplaceGroup(-2104671044);
            Object clearValue = composer.rememberedValue();
            if (clearValue == empty) {
                clearValue = new StateUpdater(dismissState, 6);
                composer.updateRememberedValue(clearValue);
            }
            Function1 onClear = (Function1) clearValue;
            composer.endReplaceGroup();
            // Callbacks are passed through casts to the types this screen's parameters declare;
            // the objects themselves are the ones remembered above.
            ComposeSupport.SearchResults(viewModel, query, results, matches, currentTrackId, (F3.c_2) onQueryChange, (F3.c_2) onOpen, (F3.c_2) onNav, (F3.c_2) onClear, (M.p_2) composer, 100663296);
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(target, Get.INSTANCE)) {
            composer.startReplaceGroup(-2104668449);
            composer.startReplaceGroup(-2104666303);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                // Two-argument navigator lambda used as the back handler for this screen.
                backValue = new NavigatorLambda(1, navigator);
                composer.updateRememberedValue(backValue);
            }
            Function2 onBack = (Function2) backValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104663508);
            boolean openChanged = composer.changed(navigator);
            Object openValue = composer.rememberedValue();
            if (openChanged || openValue == empty) {
                openValue = new ItemCollector(navigator, 0);
                composer.updateRememberedValue(openValue);
            }
            Function1 onOpenPlaylist = (Function1) openValue;
            composer.endReplaceGroup();
            CatalogComponents.SearchResults(viewModel, (F3.e_2) onBack, (F3.c_2) onOpenPlaylist, (M.p_2) composer, 0);
            composer.endReplaceGroup();
        } else if (target instanceof CatalogArtist) {
            composer.startReplaceGroup(-2104659030);
            CatalogArtist catalogArtist = (CatalogArtist) target;
            long deezerId = catalogArtist.deezerId;
            composer.startReplaceGroup(-2104656016);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                // Each back handler is a BackNavigationAction over the same navigator, each with
                // its own mode value.
                backValue = new BackNavigationAction(navigator, 0);
                composer.updateRememberedValue(backValue);
            }
            composer.endReplaceGroup();
            Function0 onBack = (Function0) backValue;
            composer.startReplaceGroup(-2104654740);
            boolean navChanged = composer.changed(navigator);
            Object navValue = composer.rememberedValue();
            if (navChanged || navValue == empty) {
                navValue = new ItemCollector(navigator, 2);
                composer.updateRememberedValue(navValue);
            }
            Function1 onNav = (Function1) navValue;
            composer.endReplaceGroup();
            // The view model, the route's id and name, and the two navigation callbacks are all
            // this pane receives.
            ArtistPane.showArtist(viewModel, deezerId, catalogArtist.name, onBack, onNav, composer, 0);
            composer.endReplaceGroup();
        } else if (target instanceof CatalogAlbum) {
            composer.startReplaceGroup(-2104650352);
            CatalogAlbum catalogAlbum = (CatalogAlbum) target;
            long deezerId = catalogAlbum.deezerId;
            composer.startReplaceGroup(-2104646000);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackNavigationAction(navigator, 1);
                composer.updateRememberedValue(backValue);
            }
            composer.endReplaceGroup();
            Function0 onBack = (Function0) backValue;
            PlaylistSection.showCatalogAlbum(viewModel, deezerId, catalogAlbum.artist, catalogAlbum.album, onBack, composer, 0);
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(target, Library.INSTANCE)) {
            composer.startReplaceGroup(-2104642292);
            // The current screen target is read each call and its updater is rebuilt only when the
            // search state object changes.
            ScreenTarget screenTarget = (ScreenTarget) searchState.getValue();
            composer.startReplaceGroup(-2104639971);
            boolean targetChanged = composer.changed(searchState);
            Object targetValue = composer.rememberedValue();
            if (targetChanged || targetValue == empty) {
                targetValue = new StateUpdater(searchState, 7);
                composer.updateRememberedValue(targetValue);
            }
            Function1 onTargetChange = (Function1) targetValue;
            composer.endReplaceGroup();
            List albums = (List) artistPairs.getValue();
            List artistList = (List) artists.getValue();
            List trackList = (List) tracks.getValue();
            // The ui state's syncing flag fills the offline-only slot of the library screen call.
            boolean offlineOnly = ((LibraryUiState) uiState.getValue()).syncing;
            TrackEntity current = trackSource.getCurrentTrack();
            Long currentTrackId = current != null ? Long.valueOf(current.getId()) : null;
            composer.startReplaceGroup(-2104631463);
            boolean syncChanged = composer.changedInstance(viewModel);
            Object syncValue = composer.rememberedValue();
            if (syncChanged || syncValue == empty) {
                // Bound reference to the view model's no-argument sync method, rebuilt only for a
                // new view model instance.
                syncValue = new BoundMethod(0, viewModel, LibraryViewModel.class, "sync", "sync()V", 0, 4);
                composer.updateRememberedValue(syncValue);
            }
            composer.endReplaceGroup();
            Function0 onSync = (Function0) syncValue;
            composer.startReplaceGroup(-2104629850);
            boolean navigateChanged = composer.changed(navigator);
            Object navigateValue = composer.rememberedValue();
            if (navigateChanged || navigateValue == empty) {
                // Navigation handlers for this screen differ only in mode value; all capture just
                // the navigator.
                navigateValue = new EventDispatcher(navigator, 11);
                composer.updateRememberedValue(navigateValue);
            }
            Function0 onNavigate = (Function0) navigateValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104627907);
            boolean openChanged = composer.changed(navigator);
            Object openValue = composer.rememberedValue();
            if (openChanged || openValue == empty) {
                openValue = new ItemCollector(navigator, 4);
                composer.updateRememberedValue(openValue);
            }
            Function1 onOpen = (Function1) openValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104625235);
            boolean detailChanged = composer.changed(navigator);
            Object detailValue = composer.rememberedValue();
            if (detailChanged || detailValue == empty) {
                detailValue = new ItemCollector(navigator, 5);
                composer.updateRememberedValue(detailValue);
            }
            Function1 onOpenDetail = (Function1) detailValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104622986);
            boolean playChanged = composer.changedInstance(trackSource);
            Object playValue = composer.rememberedValue();
            if (playChanged || playValue == empty) {
                playValue = new TrackListHandler(trackSource, 2);
                composer.updateRememberedValue(playValue);
            }
            Function2 onPlay = (Function2) playValue;
            composer.endReplaceGroup();
            List genreList = (List) genres.getValue();
            composer.startReplaceGroup(-2104616008);
            // Genre handler captures the view model and navigator, so it is rebuilt when either
            // changes.
            boolean genreChanged = composer.changedInstance(viewModel) | composer.changed(navigator);
            Object genreValue = composer.rememberedValue();
            if (genreChanged || genreValue == empty) {
                genreValue = new PlaylistCollector(viewModel, navigator, 1);
                composer.updateRememberedValue(genreValue);
            }
            Function1 onGenre = (Function1) genreValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104610262);
            boolean toggleChanged = composer.changedInstance(viewModel);
            Object toggleValue = composer.rememberedValue();
            // Two ViewModelCallback handlers over the same view model with different mode values.
            if (toggleChanged || toggleValue == empty) {
                toggleValue = new ViewModelCallback(viewModel, 1);
                composer.updateRememberedValue(toggleValue);
            }
            Function1 onToggle = (Function1) toggleValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104607923);
            boolean updateChanged = composer.changedInstance(viewModel);
            Object updateValue = composer.rememberedValue();
            if (updateChanged || updateValue == empty) {
                updateValue = new ViewModelCallback(viewModel, 2);
                composer.updateRememberedValue(updateValue);
            }
            Function1 onUpdate = (Function1) updateValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104605540);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new StateUpdater(dismissState, 4);
                composer.updateRememberedValue(dismissValue);
            }
            Function1 onDismiss = (Function1) dismissValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104603746);
            // The track handler captures the tracks state as well as the controller, so it depends
            // on both.
            boolean trackChanged = composer.changedInstance(trackSource) | composer.changed(tracks);
            Object trackValue = composer.rememberedValue();
            if (trackChanged || trackValue == empty) {
                trackValue = new SelectionHandler(trackSource, (M.a0_2) tracks, 1);
                composer.updateRememberedValue(trackValue);
            }
            Function1 onTrack = (Function1) trackValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104597857);
            boolean playActionChanged = composer.changedInstance(trackSource);
            Object playActionValue = composer.rememberedValue();
            if (playActionChanged || playActionValue == empty) {
                playActionValue = new TrackListHandler(trackSource, 1);
                composer.updateRememberedValue(playActionValue);
            }
            Function2 onPlayAction = (Function2) playActionValue;
            composer.endReplaceGroup();
            // Screen call with all the lists and callbacks gathered above; the trailing integers
            // are passed as given.
            ComposeSupport.LibraryScreen(viewModel, screenTarget, (F3.c_2) onTargetChange, albums, artistList, trackList, offlineOnly, currentTrackId, (F3.a_2) onSync, (F3.a_2) onNavigate, (F3.c_2) onOpen, (F3.c_2) onOpenDetail, (F3.e_2) onPlay, genreList, (F3.c_2) onGenre, (F3.c_2) onToggle, (F3.c_2) onUpdate, (F3.c_2) onDismiss, (F3.c_2) onTrack, (F3.e_2) onPlayAction, (M.p_2) composer, 0, 12582912);
            composer.endReplaceGroup();
        } else if (target instanceof DownloadRoute) {
            composer.startReplaceGroup(-2104589756);
            DownloadRoute route = (DownloadRoute) target;
            String title = route.title;
            List routeTracks = (List) playlists.getValue();
            TrackEntity current = trackSource.getCurrentTrack();
            // Left null when nothing is playing, so no row is highlighted.
            Long currentTrackId = null;
            if (current != null) {
                currentTrackId = current.getId();
            }
            composer.startReplaceGroup(-2104583632);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackNavigationAction(navigator, 2);
                composer.updateRememberedValue(backValue);
            }
            composer.endReplaceGroup();
            Function0 onBack = (Function0) backValue;
            composer.startReplaceGroup(-2104582140);
            // Rebuilt when the controller, the route instance or the playlists state changes,
            // because the factory captures all three.
            boolean selectChanged = composer.changedInstance(trackSource) | composer.changedInstance(target) | composer.changed(playlists);
            Object selectValue = composer.rememberedValue();
            if (selectChanged || selectValue == empty) {
                selectValue = new TrackActionFactory(trackSource, route, playlists, 3);
                composer.updateRememberedValue(selectValue);
            }
            Function1 onSelect = (Function1) selectValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104570573);
            // The download handler also captures the view model, so a change to any of the four
            // inputs rebuilds it.
            boolean downloadChanged = composer.changedInstance(trackSource) | composer.changedInstance(target) | composer.changedInstance(viewModel) | composer.changed(playlists);
            Object downloadValue = composer.rememberedValue();
            if (downloadChanged || downloadValue == empty) {
                downloadValue = new AlbumActionFactory(trackSource, route, viewModel, (M.a0_2) playlists);
                composer.updateRememberedValue(downloadValue);
            }
            Function1 onDownload = (Function1) downloadValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104546468);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new StateUpdater(dismissState, 5);
                composer.updateRememberedValue(dismissValue);
            }
            Function1 onDismiss = (Function1) dismissValue;
            composer.endReplaceGroup();
            // The trailing integer is passed to the section as given.
            DownloadSection.showDownloads(viewModel, title, routeTracks, currentTrackId, onBack, onSelect, onDownload, onDismiss, composer, 12582912);
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(target, Devices.INSTANCE)) {
            composer.startReplaceGroup(-2104543949);
            composer.startReplaceGroup(-2104542896);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackNavigationAction(navigator, 3);
                composer.updateRememberedValue(backValue);
            }
            composer.endReplaceGroup();
            DevicesPane.showDevices(viewModel, (Function0) backValue, composer, 0);
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(target, Notifications.INSTANCE)) {
            composer.startReplaceGroup(-2104540628);
            composer.startReplaceGroup(-2104538192);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackNavigationAction(navigator, 4);
                composer.updateRememberedValue(backValue);
            }
            composer.endReplaceGroup();
            Function0 onBack = (Function0) backValue;
            composer.startReplaceGroup(-2104536763);
            boolean openChanged = composer.changed(navigator);
            Object openValue = composer.rememberedValue();
            if (openChanged || openValue == empty) {
                openValue = new EventDispatcher(navigator, 4);
                composer.updateRememberedValue(openValue);
            }
            Function0 onOpen = (Function0) openValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104534540);
            boolean actionChanged = composer.changedInstance(viewModel) | composer.changed(navigator);
            Object actionValue = composer.rememberedValue();
            if (actionChanged || actionValue == empty) {
                actionValue = new ViewModelNavAction(viewModel, 5, navigator);
                composer.updateRememberedValue(actionValue);
            }
            Function0 onAction = (Function0) actionValue;
            composer.endReplaceGroup();
            StateCollector.showNotifications(viewModel, onBack, onOpen, onAction, composer, 0);
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(target, ScreenHistory.INSTANCE)) {
            composer.startReplaceGroup(-2104521946);
            composer.startReplaceGroup(-2104519536);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackNavigationAction(navigator, 5);
                composer.updateRememberedValue(backValue);
            }
            composer.endReplaceGroup();
            Function0 onBack = (Function0) backValue;
            composer.startReplaceGroup(-2104518239);
            boolean toggleChanged = composer.changedInstance(viewModel);
            Object toggleValue = composer.rememberedValue();
            if (toggleChanged || toggleValue == empty) {
                toggleValue = new ViewModelAction(viewModel, 0);
                composer.updateRememberedValue(toggleValue);
            }
            Function0 onToggle = (Function0) toggleValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104516411);
            boolean firstChanged = composer.changed(navigator);
            Object firstValue = composer.rememberedValue();
            if (firstChanged || firstValue == empty) {
                firstValue = new EventDispatcher(navigator, 5);
                composer.updateRememberedValue(firstValue);
            }
            Function0 onOpenFirst = (Function0) firstValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104514486);
            boolean secondChanged = composer.changed(navigator);
            Object secondValue = composer.rememberedValue();
            if (secondChanged || secondValue == empty) {
                secondValue = new EventDispatcher(navigator, 6);
                composer.updateRememberedValue(secondValue);
            }
            Function0 onOpenSecond = (Function0) secondValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104512408);
            boolean thirdChanged = composer.changed(navigator);
            Object thirdValue = composer.rememberedValue();
            if (thirdChanged || thirdValue == empty) {
                thirdValue = new EventDispatcher(navigator, 7);
                composer.updateRememberedValue(thirdValue);
            }
            Function0 onOpenThird = (Function0) thirdValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104510495);
            boolean fourthChanged = composer.changed(navigator);
            Object fourthValue = composer.rememberedValue();
            if (fourthChanged || fourthValue == empty) {
                fourthValue = new EventDispatcher(navigator, 8);
                composer.updateRememberedValue(fourthValue);
            }
            Function0 onOpenFourth = (Function0) fourthValue;
            composer.endReplaceGroup();
            PlaylistSection.showHistory(viewModel, onBack, onToggle, onOpenFirst, onOpenSecond, onOpenThird, onOpenFourth, composer, 0);
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(target, Ops.INSTANCE)) {
            composer.startReplaceGroup(-2104507953);
            composer.startReplaceGroup(-2104507024);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackNavigationAction(navigator, 6);
                composer.updateRememberedValue(backValue);
            }
            composer.endReplaceGroup();
            OpsUi.OpsScreen(viewModel, (functions.Callback) backValue, (runtime.Composer) composer, 0);
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(target, Review.INSTANCE)) {
            composer.startReplaceGroup(-2104505354);
            composer.startReplaceGroup(-2104504208);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackNavigationAction(navigator, 7);
                composer.updateRememberedValue(backValue);
            }
            composer.endReplaceGroup();
            ComposeSupport.ReviewScreen(viewModel, (F3.a_2) backValue, (M.p_2) composer, 0);
            composer.endReplaceGroup();
        } else if (!Intrinsics.areEqual(target, AccentPicker.INSTANCE)) {
            // Album route: finds the album's info, collects and sorts its tracks, counts finished
            // downloads and shows the album detail, but only when the info is found.
            if (target instanceof Album) {
                composer.startReplaceGroup(-814675443);
                Album album = (Album) target;
                // First AlbumInfo whose album artist and album name both equal the route's; stays
                // null when none match, which later skips the detail screen.
                AlbumInfo albumInfo = null;
                for (Object item : (List) artistPairs.getValue()) {
                    AlbumInfo candidate = (AlbumInfo) item;
                    if (Intrinsics.areEqual(candidate.albumArtist, album.albumArtist) && Intrinsics.areEqual(candidate.album, album.album)) {
                        albumInfo = candidate;
                        break;
                    }
                }
                // Tracks are matched on the same two fields as the info lookup, so the list holds
                // exactly the tracks that share the route's album artist and album name.
                ArrayList albumTrackList = new ArrayList<>();
                for (Object item : (List) tracks.getValue()) {
                    TrackEntity track = (TrackEntity) item;
                    if (Intrinsics.areEqual(track.getAlbumArtist(), album.albumArtist) && Intrinsics.areEqual(track.getAlbum(), album.album)) {
                        albumTrackList.add(item);
                    }
                }
                // Both selectors have no inputs, so they are created once per slot and reused on
                // every recomposition.
                composer.startReplaceGroup(-2104476964);
                Object firstSelectorValue = composer.rememberedValue();
                if (firstSelectorValue == empty) {
                    firstSelectorValue = new TrackSelector(23);
                    composer.updateRememberedValue(firstSelectorValue);
                }
                Function1 firstSelector = (Function1) firstSelectorValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-2104476323);
                Object secondSelectorValue = composer.rememberedValue();
                if (secondSelectorValue == empty) {
                    secondSelectorValue = new TrackSelector(24);
                    composer.updateRememberedValue(secondSelectorValue);
                }
                Function1 secondSelector = (Function1) secondSelectorValue;
                composer.endReplaceGroup();
                // Sorted by the first selector's key, with ties broken by the second; the result
                // is a new list and the unsorted one is dropped.
                List albumTracks = CollectionsKt.sortedWith(albumTrackList, ComparisonsKt.compareBy(firstSelector, secondSelector));
                // With no matching album info nothing is drawn, but the group opened for this
                // branch is still closed below.
                if (albumInfo != null) {
                    ArrayList trackIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(albumTracks, 10));
                    Iterator trackIterator = albumTracks.iterator();
                    while (trackIterator.hasNext()) {
                        trackIds.add(Long.valueOf(((TrackEntity) trackIterator.next()).getId()));
                    }
                    // Track ids go into a set so the download check below is a lookup per download
                    // rather than a scan of the album's tracks.
                    Set idSet = CollectionsKt.toSet(trackIds);
                    List downloadList = (List) downloads.getValue();
                    // Number of this album's tracks whose download has finished.
                    int offlineCount;
                    // An empty download list gives zero without iterating.
                    if (downloadList != null && downloadList.isEmpty()) {
                        offlineCount = 0;
                    } else {
                        // Counts downloads that belong to this album and are in state "done"; with
                        // album ids 10, 11 and 12 and downloads 10 done, 11 not done and 99 done,
                        // the count is 1.
                        Iterator downloadIterator = downloadList.iterator();
                        offlineCount = 0;
                        while (downloadIterator.hasNext()) {
                            DownloadEntity download = (DownloadEntity) downloadIterator.next();
                            // The increment is part of the condition, so it only happens for
                            // matching finished downloads; a count that would wrap past
                            // Integer.MAX_VALUE throws ArithmeticException instead.
                            if (idSet.contains(download.getTrackId()) && Intrinsics.areEqual(download.getState(), "done")
                                    && ++offlineCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    TrackEntity current = trackSource.getCurrentTrack();
                    Long currentTrackId = current != null ? Long.valueOf(current.getId()) : null;
                    composer.startReplaceGroup(-2104456432);
                    boolean backChanged = composer.changed(navigator);
                    Object backValue = composer.rememberedValue();
                    if (backChanged || backValue == empty) {
                        backValue = new BackNavigationAction(navigator, 9);
                        composer.updateRememberedValue(backValue);
                    }
                    composer.endReplaceGroup();
                    Function0 onBack = (Function0) backValue;
                    composer.startReplaceGroup(-2104454801);
                    // Queue and select handlers capture the controller, the album route and the
                    // sorted track list, so a new sorted list from a recomposition rebuilds them.
                    boolean queueChanged = composer.changedInstance(trackSource) | composer.changedInstance(target) | composer.changedInstance(albumTracks);
                    Object queueValue = composer.rememberedValue();
                    if (queueChanged || queueValue == empty) {
                        queueValue = new AlbumQueueHandler(trackSource, album, albumTracks, 0);
                        composer.updateRememberedValue(queueValue);
                    }
                    Function1 onQueue = (Function1) queueValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2104447132);
                    boolean selectChanged = composer.changedInstance(trackSource) | composer.changedInstance(target) | composer.changedInstance(albumTracks);
                    Object selectValue = composer.rememberedValue();
                    if (selectChanged || selectValue == empty) {
                        selectValue = new AlbumQueueHandler(trackSource, album, albumTracks, 1);
                        composer.updateRememberedValue(selectValue);
                    }
                    Function1 onSelect = (Function1) selectValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2104438962);
                    boolean shuffleChanged = composer.changedInstance(viewModel) | composer.changedInstance(albumTracks);
                    Object shuffleValue = composer.rememberedValue();
                    if (shuffleChanged || shuffleValue == empty) {
                        // Shuffle and add handlers capture the view model and the sorted list and
                        // differ only in their mode value.
                        shuffleValue = new PlaylistLoadAction(0, viewModel, albumTracks);
                        composer.updateRememberedValue(shuffleValue);
                    }
                    Function0 onShuffle = (Function0) shuffleValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2104436241);
                    boolean addChanged = composer.changedInstance(viewModel) | composer.changedInstance(albumTracks);
                    Object addValue = composer.rememberedValue();
                    if (addChanged || addValue == empty) {
                        addValue = new PlaylistLoadAction(1, viewModel, albumTracks);
                        composer.updateRememberedValue(addValue);
                    }
                    Function0 onAdd = (Function0) addValue;
                    composer.endReplaceGroup();
                    // Detail screen gets the found info, sorted tracks, current track id, finished
                    // download count and all five callbacks.
                    SelectionSections.showAlbumDetail(viewModel, albumInfo, albumTracks, currentTrackId, offlineCount, onBack, onQueue, onSelect, onShuffle, onAdd, composer, 0);
                }
                composer.endReplaceGroup();
            } else {
                // A route that is neither an album nor an artist still opens and closes a group so
                // the composer stays balanced before the exception.
                if (!(target instanceof Artist)) {
                    composer.startReplaceGroup(-2104730044);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(-812839096);
                // Artist route: finds the artist's info and gathers their tracks and albums, then
                // shows the artist detail only when the info is found.
                Artist artist = (Artist) target;
                // First ArtistInfo whose name equals the route's; stays null when none match.
                ArtistInfo artistInfo = null;
                for (Object item : (List) artists.getValue()) {
                    if (Intrinsics.areEqual(((ArtistInfo) item).name, artist.name)) {
                        artistInfo = (ArtistInfo) item;
                        break;
                    }
                }
                // Tracks are matched on album artist, so tracks where the artist appears only in
                // another field are not included.
                ArrayList artistTracks = new ArrayList<>();
                for (Object item : (List) tracks.getValue()) {
                    if (Intrinsics.areEqual(((TrackEntity) item).getAlbumArtist(), artist.name)) {
                        artistTracks.add(item);
                    }
                }
                // Albums are matched the same way, on the AlbumInfo album artist field.
                ArrayList artistAlbums = new ArrayList<>();
                for (Object item : (List) artistPairs.getValue()) {
                    if (Intrinsics.areEqual(((AlbumInfo) item).albumArtist, artist.name)) {
                        artistAlbums.add(item);
                    }
                }
                // Without matching info nothing is drawn, though the branch's group is still
                // closed.
                if (artistInfo != null) {
                    composer.startReplaceGroup(-2104413040);
                    boolean backChanged = composer.changed(navigator);
                    Object backValue = composer.rememberedValue();
                    if (backChanged || backValue == empty) {
                        backValue = new BackNavigationAction(navigator, 10);
                        composer.updateRememberedValue(backValue);
                    }
                    composer.endReplaceGroup();
                    Function0 onBack = (Function0) backValue;
                    composer.startReplaceGroup(-2104411523);
                    boolean navChanged = composer.changed(navigator);
                    Object navValue = composer.rememberedValue();
                    if (navChanged || navValue == empty) {
                        navValue = new ItemCollector(navigator, 1);
                        composer.updateRememberedValue(navValue);
                    }
                    Function1 onNav = (Function1) navValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2104408407);
                    // The play handler captures the controller, the artist route and the track
                    // list built in this call, so it is rebuilt when any of them differs.
                    boolean playChanged = composer.changedInstance(trackSource) | composer.changedInstance(target) | composer.changedInstance(artistTracks);
                    Object playValue = composer.rememberedValue();
                    if (playChanged || playValue == empty) {
                        playValue = new TrackActionFactory(trackSource, artist, artistTracks, 4);
                        composer.updateRememberedValue(playValue);
                    }
                    Function1 onPlay = (Function1) playValue;
                    composer.endReplaceGroup();
                    SelectionSections.showArtistDetail(viewModel, artistInfo, artistAlbums, artistTracks, onBack, onNav, onPlay, composer, 0);
                }
                composer.endReplaceGroup();
            }
        } else {
            // Accent picker route: reads the current accent color and shows the color picker
            // seeded with it.
            composer.startReplaceGroup(-2104502221);
            // Collected from the view model's flow, so a new accent value recomposes this branch.
            ColorValue accent = (ColorValue) StateCollector.collect(viewModel.getAccentColor(), composer).getValue();
            // With no accent set, the default accent token is used as the seed.
            long seed = accent != null ? accent.value : ColorTokens.defaultAccent;
            composer.startReplaceGroup(-2104495891);
            boolean pickChanged = composer.changedInstance(viewModel) | composer.changed(navigator);
            Object pickValue = composer.rememberedValue();
            if (pickChanged || pickValue == empty) {
                // The pick handler captures the view model and navigator and is rebuilt when
                // either changes.
                pickValue = new SeekHandler(viewModel, navigator);
                composer.updateRememberedValue(pickValue);
            }
            Function1 onPick = (Function1) pickValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2104493808);
            boolean backChanged = composer.changed(navigator);
            Object backValue = composer.rememberedValue();
            if (backChanged || backValue == empty) {
                backValue = new BackNavigationAction(navigator, 8);
                composer.updateRememberedValue(backValue);
            }
            composer.endReplaceGroup();
            // Picker receives the seed color, the pick handler and a back handler, each cast to
            // the parameter type the picker declares.
            ColorPickerKt.ColorPicker(seed, (F3.c_2) onPick, (F3.a_2) backValue, (M.p_2) composer, 0);
            composer.endReplaceGroup();
        }
        // Every branch except the unknown-route case reaches this return.
        return Unit.INSTANCE;
    }
}
