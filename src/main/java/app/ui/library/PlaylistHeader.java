/*
 * Builds the header item of a lazy list for one album or playlist: c() takes the item scope, the
 * composer and a change mask, then emits nested layout nodes in a fixed order. Inside an outer
 * box, a gradient-backed column holds a top box with an icon button, the album art, the title, a
 * metadata line, a Play/Shuffle row and a clickable download-status row. Every shown value comes
 * from fields set in the constructor. Callbacks derived from them are kept in composer slots and
 * rebuilt only when composer reports a changed input.
 */
package app.ui.library;

import app.library.AlbumInfo;
import app.library.ArtworkSize;
import app.library.LibraryViewModel;
import app.library.ui.BooleanCallbackAction;
import app.ui.art.DownloadSection;
import r4.SelectionSections;
import app.theme.ColorTokens;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistHeader implements F3.f_2 {
    public final AlbumInfo $playlist;
    public final F3.c_2 $onDownloadAll;
    public final F3.a_2 $onDownload;
    public final F3.a_2 $onPlay;
    public final F3.a_2 $onShuffle;
    /**
     * Compared against the size of $tracks to choose the download status, and shown as the first
     * number of the in-progress label; it is separate from $playlist.trackCount used in the
     * metadata line.
     */
    public final int $trackCount;
    public final List $tracks;
    public final LibraryViewModel $viewModel;

    public PlaylistHeader(LibraryViewModel viewModel, AlbumInfo playlist, int trackCount, List tracks, F3.a_2 onShuffle, F3.a_2 onDownload, F3.a_2 onPlay, F3.c_2 onDownloadAll) {
        this.$viewModel = viewModel;
        this.$playlist = playlist;
        this.$trackCount = trackCount;
        this.$tracks = tracks;
        this.$onShuffle = onShuffle;
        this.$onDownload = onDownload;
        this.$onPlay = onPlay;
        this.$onDownloadAll = onDownloadAll;
    }

    @Override
    public final Object c(Object o, Object o1, Object o2) {
        u.c_2 lazyViewport = (u.c_2) o;
        M.p_2 composer = (M.p_2) o1;
        int i = ((Number) o2).intValue();
        G3.l_2.e(lazyViewport, "$this$item");
        // When bit 0 of the mask is clear, bit 4 is set and composer.y() is true, composer.M() is
        // called and the method returns without emitting any node.
        if ((i & 17) == 16 && composer.y()) {
            composer.M();
            return t3.z_2.a;
        }

        // Outer box
        Y.q_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f);
        v0.G columnMeasure = t.o_2.e(Y.b_2.i, false);
        int CompositeKeyHash$foundation_release = composer.P;
        M.l0_2 localMap = composer.m();
        Y.q_2 materialized = Y.a_2.d(composer, fillMaxWidth);
        x0.n_2 Constructor = x0.i_2.b;
        // Each node below follows this sequence: after composer.V(), l(Constructor) runs when
        // composer.O is true and e0() otherwise. Then the measure policy, local map, key hash and
        // modifier are applied in that order.
        composer.V();
        if (composer.O) {
            composer.l(Constructor);
        } else {
            composer.e0();
        }
        x0.h_2 SetMeasurePolicy = x0.i_2.e;
        M.d_2.Q(SetMeasurePolicy, composer, columnMeasure);
        x0.h_2 SetLocalMap = x0.i_2.d;
        M.d_2.Q(SetLocalMap, composer, localMap);
        x0.h_2 SetCompositeKeyHash = x0.i_2.f;
        // The key hash setter runs only when composer.O is true or the value from composer.H()
        // differs from the hash, so an unchanged hash is not reapplied.
        if (composer.O || !G3.l_2.a(composer.H(), CompositeKeyHash$foundation_release)) {
            d.b_2.k(CompositeKeyHash$foundation_release, composer, CompositeKeyHash$foundation_release, SetCompositeKeyHash);
        }
        x0.h_2 SetModifier = x0.i_2.c;
        M.d_2.Q(SetModifier, composer, materialized);

        // Column with a vertical gradient background
        Y.q_2 fillMaxWidth2 = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f);
        f0.t_2 gradientA = new f0.t_2(ColorTokens.gradientStart);
        long surfaceLevel3 = ((I.I_2) composer.k(I.K_2.a)).n;
        // The vertical gradient runs from ColorTokens.gradientStart to the theme colour read from
        // the .n field, so it ends on the theme colour.
        Y.q_2 gradientBg = androidx.compose.foundation.a_2.a(fillMaxWidth2, T0.c_2.r(u3.m_2.q0(new f0.t_2[] {gradientA, new f0.t_2(surfaceLevel3)})));

        float pad = 16;
        // Only the last side value, 16, is non-zero, so the column is padded on that one side.
        Y.q_2 contentPadding = androidx.compose.foundation.layout.a_2.n(gradientBg, 0.0f, 0.0f, 0.0f, pad, 7);

        t.u_2 rowMeasure = t.s_2.a(t.j_2.c, Y.b_2.v, composer, 48);
        int CompositeKeyHash2 = composer.P;
        M.l0_2 localMap2 = composer.m();
        Y.q_2 materialized2 = Y.a_2.d(composer, contentPadding);

        composer.V();
        if (composer.O) {
            composer.l(Constructor);
        } else {
            composer.e0();
        }

        M.d_2.Q(SetMeasurePolicy, composer, rowMeasure);
        M.d_2.Q(SetLocalMap, composer, localMap2);
        if (composer.O || !G3.l_2.a(composer.H(), CompositeKeyHash2)) {
            d.b_2.k(CompositeKeyHash2, composer, CompositeKeyHash2, SetCompositeKeyHash);
        }
        M.d_2.Q(SetModifier, composer, materialized2);

        // Top row holding the icon button
        Y.q_2 fillMaxWidth4 = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0f);
        t.b_2 topStart = t.j_2.a;

        t.O_2 boxMeasure = t.N_2.a(topStart, Y.b_2.r, composer, 0);
        int CompositeKeyHash4 = composer.P;
        M.l0_2 localMap3 = composer.m();
        Y.q_2 materialized4 = Y.a_2.d(composer, fillMaxWidth4);

        composer.V();
        if (composer.O) {
            composer.l(Constructor);
        } else {
            composer.e0();
        }

        M.d_2.Q(SetMeasurePolicy, composer, boxMeasure);
        M.d_2.Q(SetLocalMap, composer, localMap3);
        if (composer.O || !G3.l_2.a(composer.H(), CompositeKeyHash4)) {
            d.b_2.k(CompositeKeyHash4, composer, CompositeKeyHash4, SetCompositeKeyHash);
        }
        M.d_2.Q(SetModifier, composer, materialized4);
        // The top-row button fires the $onPlay callback; its content is the shared lambda from
        // SettingsComposables.
        I.L0_2.d(this.$onPlay, null, false, null, null, SettingsComposables.settingsToggle$lambda$152, composer, 196608, 30);

        // This closes the top box opened just above, so the art and text that follow become
        // siblings of that box inside the column rather than its children.
        composer.p(true);

        Long artTrackId = this.$playlist.artTrackId;
        LibraryViewModel libraryViewModel = this.$viewModel;
        // The art is given 62% of the available width.
        Y.q_2 weight = androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 0.62f);
        Y.q_2 albumArtModifier = androidx.compose.foundation.layout.a_2.d(weight, false);
        float spacing = 12;
        // The art is looked up by $playlist.artTrackId, and the same 12 used later as row spacing
        // is passed here.
        DownloadSection.AlbumArt(libraryViewModel, artTrackId, albumArtModifier,
                spacing, 48, ArtworkSize.FULL, composer, 224648, 0);

        long titleColor = ((I.I_2) composer.k(I.K_2.a)).o;
        long titleFontSize = android.support.v4.media.session.b_2.z(22);
        L0.k_2 bold = L0.k_2.n;
        float horizontalPad = 24;
        Y.q_2 padHorizontal = androidx.compose.foundation.layout.a_2.n(Y.n_2.a, horizontalPad, 18, horizontalPad, 0.0f, 8);
        I.D1_2.b(this.$playlist.album, padHorizontal, titleColor, titleFontSize,
                null, bold, null, 0L, null, null, 0L,
                2, false, 2, 0, null, null, composer, 199680, 3120, 120784);

        // "artist · year · N songs · [H hr ]M min"
        StringBuilder metaLineBuilder = new StringBuilder();
        // Example: for artist "A", a null year, 12 tracks and 4500 seconds, this yields "A · 12
        // songs · 1 hr 15 min". The year segment appears only when year is non-null.
        metaLineBuilder.append(this.$playlist.albumArtist);
        if (this.$playlist.year != null) {
            metaLineBuilder.append(" · " + this.$playlist.year.intValue());
        }
        metaLineBuilder.append(" · " + this.$playlist.trackCount + " songs");
        // Integer division truncates the duration. For example, 1500 seconds gives 25 and prints
        // "25 min", while 59 seconds gives 0 and prints "0 min".
        int totalMin = (int) (this.$playlist.totalSeconds / 60);
        // At 60 minutes or more, the duration splits into hours and the remainder, so 75 becomes
        // "1 hr 15 min"; below 60, only the minute count is printed.
        metaLineBuilder.append(" · " + (totalMin >= 60 ? new StringBuilder().append(totalMin / 60).append(" hr ").append(totalMin % 60).toString() : new StringBuilder().append(totalMin).toString()) + " min");
        String metaLine = metaLineBuilder.toString();
        G3.l_2.d(metaLine, "toString(...)");
        long textColor = ColorTokens.textMuted;
        long metaFontSize = android.support.v4.media.session.b_2.z(12);
        Y.q_2 padHorizontal2 = androidx.compose.foundation.layout.a_2.n(Y.n_2.a, horizontalPad, 6, horizontalPad, 0.0f, 8);
        I.D1_2.b(metaLine, padHorizontal2, textColor, metaFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);

        // Play / Shuffle actions
        Y.q_2 actionPad = androidx.compose.foundation.layout.a_2.n(Y.n_2.a, 0.0f, pad, 0.0f, 0.0f, 13);
        t.g_2 rowArrangement = new t.g_2(spacing);
        Y.h_2 centerVerticallyAlignment = Y.b_2.s;
        t.O_2 actionMeasure = t.N_2.a(rowArrangement, centerVerticallyAlignment, composer, 54);
        int CompositeKeyHash3 = composer.P;
        M.l0_2 localMap4 = composer.m();
        Y.q_2 materialized5 = Y.a_2.d(composer, actionPad);

        composer.V();
        if (composer.O) {
            composer.l(Constructor);
        } else {
            composer.e0();
        }

        M.d_2.Q(SetMeasurePolicy, composer, actionMeasure);
        M.d_2.Q(SetLocalMap, composer, localMap4);
        if (composer.O || !G3.l_2.a(composer.H(), CompositeKeyHash3)) {
            d.b_2.k(CompositeKeyHash3, composer, CompositeKeyHash3, SetCompositeKeyHash);
        }
        M.d_2.Q(SetModifier, composer, materialized5);

        l0.f_2 playIcon = DownloadSection.playIcon();
        // The action is kept in the composer slot between R(...) and p(false). It is rebuilt only
        // when composer.f reports $onDownloadAll changed, or the slot still holds the M.l_2.a
        // marker.
        composer.R(-1534597462);
        F3.c_2 localActionCallback = this.$onDownloadAll;
        boolean shouldRecompute = composer.f(localActionCallback);
        Object playAction = composer.H();
        M.U_2 companion = M.l_2.a;
        if (shouldRecompute || playAction == companion) {
            // Play and Shuffle both wrap $onDownloadAll and differ only in the integer passed to
            // BooleanCallbackAction, 3 here and 4 below.
            playAction = new BooleanCallbackAction(3, localActionCallback);
            composer.b0(playAction);
        }
        composer.p(false);
        SelectionSections.HeaderAction("Play", playIcon, (F3.a_2) playAction, composer, 6);

        l0.f_2 shuffleIcon = R2.a_2.w();
        composer.R(-1534594647);
        boolean shouldRecomputeShuffle = composer.f(localActionCallback);
        Object shuffleAction = composer.H();
        if (shouldRecomputeShuffle || shuffleAction == companion) {
            shuffleAction = new BooleanCallbackAction(4, localActionCallback);
            composer.b0(shuffleAction);
        }
        composer.p(false);
        SelectionSections.HeaderAction("Shuffle", shuffleIcon, (F3.a_2) shuffleAction, composer, 6);

        // Closes the Play/Shuffle row opened above, so the download row becomes the next child of
        // the column.
        composer.p(true);

        // Download status row
        List tracks = this.$tracks;
        int trackCount = this.$trackCount;
        // Example: with 10 tracks, a count of 10 or more marks everything downloaded, while a
        // count of 4 does not. An empty list is never treated as downloaded, even when the count
        // is 0.
        boolean allDownloaded = trackCount >= tracks.size() && !tracks.isEmpty();

        Y.q_2 downloadPad = androidx.compose.foundation.layout.a_2.n(Y.n_2.a, 0.0f, spacing, 0.0f, 0.0f, 13);
        composer.R(756936628);
        boolean shouldRecomputeDl = composer.g(allDownloaded);
        // The local names do not match the fields: $onShuffle is read into onDownload and
        // $onDownload into onPlay. Both go to ConditionalAction in that order, together with
        // allDownloaded.
        F3.a_2 onDownload = this.$onShuffle;
        boolean shouldRecomputeDl2 = shouldRecomputeDl | composer.f(onDownload);
        F3.a_2 onPlay = this.$onDownload;
        boolean shouldRecomputeDl3 = shouldRecomputeDl2 | composer.f(onPlay);
        Object downloadAction = composer.H();
        // The click action is rebuilt when allDownloaded changes (composer.g), when either
        // callback changes (composer.f), or when the slot is still empty.
        if (shouldRecomputeDl3 || downloadAction == companion) {
            downloadAction = new ConditionalAction(onDownload, onPlay, allDownloaded);
            composer.b0(downloadAction);
        }
        composer.p(false);
        // The remembered action becomes the click handler of the padded download row, so the whole
        // row, icon and label together, responds to it.
        Y.q_2 downloadClickable = androidx.compose.foundation.a_2.e(downloadPad, false, null, (F3.a_2) downloadAction, 7);
        t.O_2 downloadMeasure = t.N_2.a(topStart, centerVerticallyAlignment, composer, 48);
        int CompositeKeyHash5 = composer.P;
        M.l0_2 localMap5 = composer.m();
        Y.q_2 materialized6 = Y.a_2.d(composer, downloadClickable);

        composer.V();
        if (composer.O) {
            composer.l(Constructor);
        } else {
            composer.e0();
        }

        M.d_2.Q(SetMeasurePolicy, composer, downloadMeasure);
        M.d_2.Q(SetLocalMap, composer, localMap5);
        if (composer.O || !G3.l_2.a(composer.H(), CompositeKeyHash5)) {
            d.b_2.k(CompositeKeyHash5, composer, CompositeKeyHash5, SetCompositeKeyHash);
        }
        M.d_2.Q(SetModifier, composer, materialized6);

        l0.f_2 downloadIcon;
        if (allDownloaded) {
            // DownloadDone icon, built once and cached
            downloadIcon = b3.f_2.b;
            // The static field b3.f_2.b starts null. The first composition that needs the icon
            // builds a 24 by 24 vector from two filled paths and stores it there, and later
            // compositions reuse that instance.
            if (downloadIcon == null) {
                l0.e_2 builder = new l0.e_2("Filled.DownloadDone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = l0.G.a;
                long fillColor = f0.t_2.b;
                app.graphics.S_2 fill = new app.graphics.S_2(fillColor);
                ArrayList path = new ArrayList<>(32);
                path.add(new l0.n_2(20.13f, 5.41f));
                path.add(new l0.u_2(-1.41f, -1.41f));
                path.add(new l0.u_2(-9.19f, 9.19f));
                path.add(new l0.u_2(-4.25f, -4.24f));
                path.add(new l0.u_2(-1.41f, 1.41f));
                path.add(new l0.u_2(5.66f, 5.66f));
                l0.j_2 close = l0.j_2.c;
                path.add(close);
                l0.e_2.a(builder, path, fill);
                app.graphics.S_2 fill2 = new app.graphics.S_2(fillColor);
                ArrayList path2 = new ArrayList<>(32);
                path2.add(new l0.n_2(5.0f, 18.0f));
                path2.add(new l0.t_2(14.0f));
                path2.add(new l0.z_2(2.0f));
                path2.add(new l0.t_2(-14.0f));
                path2.add(close);
                l0.e_2.a(builder, path2, fill2);
                downloadIcon = builder.b();
                b3.f_2.b = downloadIcon;
            }
        } else {
            downloadIcon = DownloadSection.downloadIcon();
        }

        // The icon and label use ColorTokens.accent only when everything is downloaded; otherwise
        // they share the muted metadata colour.
        long downloadIconTint = allDownloaded ? ColorTokens.accent : textColor;
        I.Z_2.a(downloadIcon, null, androidx.compose.foundation.layout.c_2.i(Y.n_2.a, 18), downloadIconTint, composer, 432, 0);

        String downloadLabel = allDownloaded ? "Downloaded"
                : trackCount > 0 ? A.Z_2.e(trackCount, tracks.size(), "Downloading ", "/") : "Download";
        long downloadTextColor = allDownloaded ? ColorTokens.accent : textColor;
        long downloadFontSize = android.support.v4.media.session.b_2.z(13);
        Y.q_2 startPad = androidx.compose.foundation.layout.a_2.n(Y.n_2.a, 6, 0.0f, 0.0f, 0.0f, 14);
        I.D1_2.b(downloadLabel, startPad, downloadTextColor, downloadFontSize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);

        // Each of the five composer.V() calls above has one composer.p(true). The top box and
        // action row are already closed, so these three close the download row, the column and the
        // outer box, in that order.
        composer.p(true);
        composer.p(true);
        composer.p(true);
        return t3.z_2.a;
    }
}
