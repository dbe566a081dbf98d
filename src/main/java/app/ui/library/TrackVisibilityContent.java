/*
 * Renders the expanded player for the current track, or nothing when the track is null. It reads
 * the playing, position, duration, busy, seeking and queue values from a PlaybackController, then
 * builds or reuses each callback ExpandedPlayer needs, and passes everything in one call. For each
 * callback it opens c.R with a fixed key and reads c.H(). It builds a new object and hands it to
 * c.b0 only when c.f or c.h returned true or the value read is M.l_2.a, then calls c.p(false).
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.library.PlaybackController;
import app.library.StateSetter;
import com.welrolia.music.data.local.TrackEntity;

import java.util.List;

public final class TrackVisibilityContent implements F3.f_2 {
    public final M.a0_2 onNextAction;
    public final M.a0_2 onPrevious;
    public final M.a0_2 onQueueAction;
    public final PlaybackController playerState;
    public final TrackEntity track;
    public final LibraryViewModel viewModel;

    /**
     * composeState, composeState2 and composeState3 become onPrevious, onNextAction and
     * onQueueAction, which are later wrapped in StateSetter instances tagged 9, 10 and 11.
     */
    public TrackVisibilityContent(TrackEntity trackEntity, LibraryViewModel libraryViewModel, PlaybackController playbackController, M.a0_2 composeState, M.a0_2 composeState2, M.a0_2 composeState3) {
        this.track = trackEntity;
        this.viewModel = libraryViewModel;
        this.playerState = playbackController;
        this.onPrevious = composeState;
        this.onNextAction = composeState2;
        this.onQueueAction = composeState3;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        m.s_2 content = (m.s_2) obj;
        M.p_2 c = (M.p_2) obj2;
        ((Number) obj3).intValue();
        // The receiver is checked under the name "$this$AnimatedVisibility" before any other work.
        G3.l_2.e(content, "$this$AnimatedVisibility");
        TrackEntity trackEntity = this.track;
        // When the track is null, every read and composer call is skipped and the method simply
        // returns t3.z_2.a.
        if (trackEntity != null) {
            PlaybackController pc = this.playerState;
            // The six player values are read once per invoke and passed on as plain values, so
            // ExpandedPlayer gets the values taken at this point.
            boolean playing = ((Boolean) pc.isPlayingState.getValue()).booleanValue();
            long position = pc.positionState.j();
            long duration = pc.durationState.j();
            boolean isProcessing = ((Boolean) pc.isBusyState.getValue()).booleanValue();
            boolean isSeeking = ((Boolean) pc.isSeekingState.getValue()).booleanValue();
            List queue = (List) pc.playerState.getValue();
            c.R(-1717819168);
            M.a0_2 previousState = this.onPrevious;
            // This block checks the onPrevious state with c.f, while the later blocks use c.h on
            // playerState; a true result forces a new callback even when one is already present.
            boolean invalid = c.f(previousState);
            Object next = c.H();
            M.U_2 empty = M.l_2.a;
            if (invalid || next == empty) {
                next = new StateSetter(previousState, 9);
                c.b0(next);
            }
            F3.a_2 onPreviousChange = (F3.a_2) next;
            c.p(false);
            c.R(-1717817606);
            boolean invalid2 = c.h(this.playerState);
            Object next2 = c.H();
            if (invalid2 || next2 == empty) {
                // Index 2 selects the toggle branch of PlayerControlAction.b(); 0 goes to G3.a_2
                // together with the receiver and the name strings.
                PlayerControlAction playObj = new PlayerControlAction(0, 2, PlaybackController.class, this.playerState, "toggle", "toggle()Lkotlin/Unit;");
                c.b0(playObj);
                next2 = playObj;
            }
            F3.a_2 playPause = (F3.a_2) next2;
            c.p(false);
            c.R(-1717816296);
            boolean invalid3 = c.h(this.playerState);
            Object next3 = c.H();
            if (invalid3 || next3 == empty) {
                // Index 3 reaches the default branch of b(), the same code that index 1 runs.
                PlayerControlAction playObj = new PlayerControlAction(0, 3, PlaybackController.class, this.playerState, "next", "next()Lkotlin/Unit;");
                c.b0(playObj);
                next3 = playObj;
            }
            F3.a_2 onNext = (F3.a_2) next3;
            c.p(false);
            c.R(-1717815044);
            boolean invalid4 = c.h(this.playerState);
            Object next4 = c.H();
            if (invalid4 || next4 == empty) {
                d.C_2 syncObj = new d.C_2(0, this.playerState, PlaybackController.class, "previous", "previous()V", 0, 5);
                c.b0(syncObj);
                next4 = syncObj;
            }
            G3.j_2 fn = (G3.j_2) next4;
            c.p(false);
            // The casts below require d.C_2 and A.D0_2 objects to implement F3.a_2 or F3.c_2; if
            // they do not, a ClassCastException is thrown here.
            F3.a_2 onPrevious = (F3.a_2) fn;
            c.R(-1717813670);
            boolean invalid5 = c.h(this.playerState);
            Object next5 = c.H();
            if (invalid5 || next5 == empty) {
                A.D0_2 refObj = new A.D0_2(1, this.playerState, PlaybackController.class, "seekTo", "seekTo(J)V", 0, 3);
                c.b0(refObj);
                next5 = refObj;
            }
            G3.j_2 fn2 = (G3.j_2) next5;
            c.p(false);
            F3.c_2 onSeek = (F3.c_2) fn2;
            c.R(-1717812360);
            boolean invalid6 = c.h(this.playerState);
            Object next6 = c.H();
            if (invalid6 || next6 == empty) {
                A.D0_2 refObj2 = new A.D0_2(1, this.playerState, PlaybackController.class, "rate", "rate(Ljava/lang/String;)V", 0, 4);
                c.b0(refObj2);
                next6 = refObj2;
            }
            G3.j_2 fn3 = (G3.j_2) next6;
            c.p(false);
            F3.c_2 onRate = (F3.c_2) fn3;
            c.R(-1717811007);
            boolean invalid7 = c.h(this.playerState);
            Object next7 = c.H();
            if (invalid7 || next7 == empty) {
                d.C_2 syncObj2 = new d.C_2(0, this.playerState, PlaybackController.class, "toggleShuffle", "toggleShuffle()V", 0, 6);
                c.b0(syncObj2);
                next7 = syncObj2;
            }
            G3.j_2 fn4 = (G3.j_2) next7;
            c.p(false);
            F3.a_2 onShuffle = (F3.a_2) fn4;
            c.R(-1717809408);
            boolean invalid8 = c.h(this.playerState);
            Object next8 = c.H();
            if (invalid8 || next8 == empty) {
                d.C_2 syncObj3 = new d.C_2(0, this.playerState, PlaybackController.class, "toggleRepeat", "toggleRepeat()V", 0, 7);
                c.b0(syncObj3);
                next8 = syncObj3;
            }
            G3.j_2 fn5 = (G3.j_2) next8;
            c.p(false);
            F3.a_2 onRepeat = (F3.a_2) fn5;
            c.R(-1717807872);
            // Only the M.l_2.a comparison applies here, so the StateSetter built on the first run
            // is reused on later calls.
            Object next9 = c.H();
            if (next9 == empty) {
                next9 = new StateSetter(this.onNextAction, 10);
                c.b0(next9);
            }
            F3.a_2 onNext2 = (F3.a_2) next9;
            // A.Z_2.d receives c, false and the next key, and its result is compared with M.l_2.a
            // the same way the c.H() reads above are.
            Object next10 = A.Z_2.d(c, false, -1717806297);
            if (next10 == empty) {
                next10 = new StateSetter(this.onQueueAction, 11);
                c.b0(next10);
            }
            F3.a_2 onQueue = (F3.a_2) next10;
            c.p(false);
            // The callbacks follow TrackRowContent2's constructor order: StateSetter 9, toggle,
            // next, previous, seekTo, rate, shuffle, repeat, then StateSetter 10 and 11. The
            // change flags are the literals 0 and 14155776 rather than values derived with
            // M.d_2.U.
            ExpandedPlayerKt.ExpandedPlayer(this.viewModel, trackEntity, playing, position, duration, isProcessing, isSeeking, queue, onPreviousChange, playPause, onNext, onPrevious, onSeek, onRate, onShuffle, onRepeat, onNext2, onQueue, c, 0, 14155776);
        }
        return t3.z_2.a;
    }
}
