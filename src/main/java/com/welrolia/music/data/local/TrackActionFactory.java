/*
 * Packs several one-argument actions into one class: invoke switches on mode and reads first,
 * second and third as the values that branch needs. Mode 0 forwards to
 * LibraryDao_Impl.runApplyDelta; modes 1, 2, 5, 6 and every other value fill the scope passed as
 * the argument; modes 3 and 4 tag a PlaybackController with a session name and source id, then
 * start playback. Each branch returns z_2.a, and a mode paired with fields of the wrong types
 * fails with ClassCastException at the cast.
 */
package com.welrolia.music.data.local;

import keys.KeyFunction;

import contenttypes.ClickFactory;

import F3.c_2;

import M.a0_2;

import selectors.NoOpFactory;
import selectors.PlayFactory;

import app.library.Artist;
import app.library.DownloadRoute;
import app.library.LibraryViewModel;
import app.library.PlaybackController;

import app.library.ui.ItemIndexFunction;
import app.library.ui.ListItemContent;

import app.ui.library.AlbumListItemContent;
import app.ui.library.ComposableLambdaHolderD;
import app.ui.library.CompositeLambda;
import app.ui.library.ItemKeySelector;
import app.ui.library.LibraryItemsLambda;
import app.ui.library.TrackItemComposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import t3.z_2;

import u.h_2;
import u.n_2;

import x3.d_2;

/**
 * Lambda bodies for the library screens' lazy lists and playback actions; {@code mode} picks which one runs.
 */
public final class TrackActionFactory implements c_2 {
    
    /**
     * Selects the branch in invoke; 0 to 6 have their own cases and every other value falls to
     * default.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public TrackActionFactory(Object first, Object second, Object third, int i2) {
        this.mode = i2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes mode 1 and fills the fields out of parameter order: tracks go to second, onLongClick
     * to first and onClick to third, which is how case 1 reads them back.
     */
    public TrackActionFactory(List tracks, c_2 onLongClick, F3.a_2 onClick) {
        this.mode = 1;
        this.second = tracks;
        this.first = onLongClick;
        this.third = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                d_2 $completion = (d_2) obj;
                return LibraryDao_Impl.runApplyDelta((LibraryDao_Impl) this.first, (List) this.second, (List) this.third, $completion);
            case 1:
                h_2 lazyListScope = (h_2) obj;
                NoOpFactory noOpFactory = new NoOpFactory(13);
                List tracks = (List) this.second;
                lazyListScope.g(tracks.size(), new KeyFunction(noOpFactory, 18, tracks), new ItemIndexFunction(tracks, 0), new U.a_2(-632812321, new ListItemContent(tracks, (c_2) this.first, (F3.a_2) this.third, 0), true));
                return z_2.a;
            case 2:
                h_2 lazyListScope2 = (h_2) obj;
                NoOpFactory noOpFactory2 = new NoOpFactory(20);
                ArrayList trackList = (ArrayList) this.first;
                lazyListScope2.g(trackList.size(), new KeyFunction(noOpFactory2, 19, trackList), new ClickFactory(3, trackList), new U.a_2(-632812321, new TrackItemComposable(trackList, (LibraryViewModel) this.second, (c_2) this.third), true));
                return z_2.a;
            case 3:
                TrackEntity track = (TrackEntity) obj;
                // String.valueOf turns the route id into the source id; an id of 17 gives "17".
                String playlistId = String.valueOf(((DownloadRoute) this.second).id);
                PlaybackController controller = (PlaybackController) this.first;

                // Session name and source id are set before play, so they are already in place
                // when play runs with the track and the current list value held by third.
                controller.sessionId = "playlist";
                controller.sourceId = playlistId;

                controller.play(track, (List) ((a0_2) this.third).getValue());
                return z_2.a;
            case 4:
                // obj must be a Boolean; a null argument throws NullPointerException when it is
                // unboxed.
                boolean shuffle = ((Boolean) obj).booleanValue();
                String artistName = ((Artist) this.second).name;
                PlaybackController artistController = (PlaybackController) this.first;

                artistController.sessionId = "artist";
                artistController.sourceId = artistName;
                
                artistController.playList((ArrayList) this.third, shuffle, false);
                return z_2.a;
                case 5:
                h_2 lazyListScope3 = (h_2) obj;
                a0_2 composeState = (a0_2) this.first;
                // The album list is read from the state when invoke runs, so each call sees its
                // current value.
                List albumList = (List) composeState.getValue();
                lazyListScope3.g(albumList.size(), new KeyFunction(new PlayFactory(9), 29, albumList), new ItemIndexFunction(albumList, 10), new U.a_2(-1091073711, new AlbumListItemContent(albumList, (LibraryViewModel) this.second, (c_2) this.third, 3), true));
                return z_2.a;
            case 6:
                h_2 lazyListScope4 = (h_2) obj;
                a0_2 composeState2 = (a0_2) this.first;
                // askForFixLambda is added only when the list is empty and second's value equals
                // "active"; Objects.equals yields false for a null value. An empty list with
                // "active" and third true thus adds askForFixLambda, zero list items, then
                // spinnerItemLambda.
                if (((List) composeState2.getValue()).isEmpty() && Objects.equals((String) ((a0_2) this.second).getValue(), "active")) {
                    h_2.f(lazyListScope4, null, ComposableLambdaHolderD.askForFixLambda, 3);
                }
                lazyListScope4.g(((List) composeState2.getValue()).size(), null, n_2.l, new U.a_2(1479323949, new LibraryItemsLambda(composeState2), true));
                if (((Boolean) ((a0_2) this.third).getValue()).booleanValue()) {
                    h_2.f(lazyListScope4, null, ComposableLambdaHolderD.spinnerItemLambda, 3);
                }
                return z_2.a;
            // Taken for mode 7 or any other value outside 0 to 6, negatives included.
            default:
                h_2 lazyListScope5 = (h_2) obj;
                ArrayList trackListRef = (ArrayList) this.first;
                lazyListScope5.g(trackListRef.size(), new CompositeLambda(new ItemKeySelector(5), 10, trackListRef), new ClickFactory(6, trackListRef), new U.a_2(-632812321, new ListItemContent(trackListRef, (c_2) this.second, (a0_2) this.third, 4), true));
                return z_2.a;
        }
    }
}
