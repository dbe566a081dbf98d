package app.ui.library;

import androidx.compose.foundation.layout.FillElement;

import app.library.LibraryViewModel;
import app.library.StateSetter;
import app.library.ui.ComposableDispatchLambda;
import app.theme.ColorTokens;

import com.welrolia.music.data.remote.AcquisitionRequestDto;
import com.welrolia.music.data.remote.CatalogAlbumDto;
import com.welrolia.music.data.remote.CatalogArtistDto;
import com.welrolia.music.data.remote.CatalogDto;
import com.welrolia.music.data.remote.CatalogTrackDto;
import com.welrolia.music.data.remote.RequestSongDto;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * Holds only static members and has no constructor of its own; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class CatalogComponents {

    // Request states that still show live progress.
    public static final Set activeStates = u3.y_2.N(new String[]{"queued", "downloading", "importing"});

    // Recently loaded cover images, keyed by URL, in access order.
    public static final LruMap imageCache = new LruMap(64, 0.75F, true);

    /**
     * Draws one artist as a row: a round cover, the name above an album count, and a trailing
     * glyph, with onClick passed into the row's modifier chain; unlike AlbumRow, onClick is used
     * without a null check.
     */
    public static final void ArtistRow(LibraryViewModel viewModel, CatalogArtistDto artist, F3.a_2 onClick, M.p_2 composer, int changed) {
        composer.T(1825598520);
        int dirty;
        // The changed value carries one three-bit field per parameter after bit 0: bits 1-3 for
        // viewModel, 4-6 for artist, 7-9 for onClick. A field the caller left at zero is filled
        // here with 4 or 2 (32 or 16, 256 or 128) from the composer's answer; for viewModel, bit 3
        // of changed (value 8) decides whether composer.h or composer.f is asked.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(artist) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the lowest bit of each field (2, 16, 128). Example: dirty = 2 | 16
        // | 128 = 146 passes, and if composer.y() is also true the body is replaced by
        // composer.M(). A field holding 4, 32 or 256 leaves its low bit clear, so the test fails
        // and the body runs.
        if ((dirty & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.c(Y.n_2.a,
                    1.0F), false, null, onClick, 7), 20, 8);
            Y.h_2 centerVertically = Y.b_2.s;
            t.O_2 rowPolicy = t.N_2.a(t.j_2.a, centerVertically, composer, 48);
            // From here on, a layout node is set up: read composer.P and composer.m(), create
            // through nodeFactory when composer.O is true or call composer.e0() otherwise, then
            // write the policy, locals, hash and modifier. The same sequence repeats for every
            // row, column and box in this file.
            int rowHash = composer.P;
            M.l0_2 rowLocals = composer.m();
            Y.q_2 rowContent = Y.a_2.d(composer, rowModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, rowPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, rowLocals);
            x0.h_2 setHash = x0.i_2.f;
            // The hash is written only when composer.O is set or the value read by composer.H()
            // differs from rowHash.
            if (composer.O || !G3.l_2.a(composer.H(), rowHash)) {
                d.b_2.k(rowHash, composer, rowHash, setHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, rowContent);
            // 0xc08 sets bit 3 of the viewModel field and fills round's field with 1024 | 2048, so
            // CoverImage takes round = true as given and does not ask the composer about it.
            // defaults 4 makes CoverImage force large to false. The viewModel field is forwarded
            // from dirty; the url field is left at zero for CoverImage to compute.
            CoverImage(viewModel, artist.getPictureUrl(), false, true, composer, 0xc08 | dirty & 0xe, 4);
            // The weighted base from t.P_2.a() is padded by 12 on one side, so the text column
            // takes the space between the cover and the trailing glyph.
            Y.q_2 textModifier = androidx.compose.foundation.layout.a_2.n(t.P_2.a(), 12, 0.0F, 0.0F, 0.0F, 14);
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int columnHash = composer.P;
            M.l0_2 columnLocals = composer.m();
            Y.q_2 columnContent = Y.a_2.d(composer, textModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, columnPolicy);
            M.d_2.Q(setLocals, composer, columnLocals);
            if (composer.O || !G3.l_2.a(composer.H(), columnHash)) {
                d.b_2.k(columnHash, composer, columnHash, setHash);
            }
            M.d_2.Q(setModifier, composer, columnContent);
            I.D1_2.b(artist.getName(), null, ((I.I_2) composer.k(I.K_2.a)).o, android.support.v4.media.session.b_2.z(15), null,
                    null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            // The count is concatenated as it comes back; for example 3 yields "3 albums".
            String albumCount = artist.getAlbumCount() + " albums";
            long muted = ColorTokens.muted;
            I.D1_2.b(albumCount, null, muted, android.support.v4.media.session.b_2.z(13), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.p(true);
            I.D1_2.b("\u203a", null, muted, android.support.v4.media.session.b_2.z(20), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.p(true);
        }
        // The object stored in scope.d captures the same three arguments and the caller's original
        // changed value, not the locally computed dirty.
        M.q0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposableDispatchLambda(changed, 3, viewModel, artist, onClick);
        }
    }

    /**
     * Draws one album row: a cover, album title and artist, then the acquisition control for the
     * album's deezerId. onClick may be null, and then the row gets no click modifier.
     */
    public static final void AlbumRow(LibraryViewModel viewModel, CatalogAlbumDto album, F3.a_2 onClick, M.p_2 composer, int changed) {
        G3.l_2.e(album, "album");
        composer.T(-1126140456);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty0 |= composer.f(album) ? 32 : 16;
        }
        // Same three-field layout as ArtistRow: viewModel in bits 1-3, album in 4-6, onClick in
        // 7-9.
        int dirty = (changed & 0x180) == 0 ? dirty0 | (composer.h(onClick) ? 256 : 128) : dirty0;
        if ((dirty & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            Y.q_2 modifierCompanion = (Y.q_2) Y.n_2.a;
            // androidx.compose.foundation.a_2.e is applied only when onClick is non-null;
            // otherwise the bare modifier companion is chained, so a null onClick never reaches
            // that call.
            Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F)
                    .g(onClick != null ? androidx.compose.foundation.a_2.e(modifierCompanion, false, null, onClick, 7) : modifierCompanion), 20, 8);
            Y.h_2 centerVertically = Y.b_2.s;
            t.O_2 rowPolicy = t.N_2.a(t.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            M.l0_2 rowLocals = composer.m();
            Y.q_2 rowContent = Y.a_2.d(composer, rowModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, rowPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, rowLocals);
            x0.h_2 setHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), rowHash)) {
                d.b_2.k(rowHash, composer, rowHash, setHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, rowContent);
            String coverUrl = album.getCoverUrl();
            // Bit 8 is forced on and the viewModel field copied from dirty; every other field
            // stays zero, so each callee works out its own. The same coverFlags value goes to
            // CoverImage and to AcquisitionStatus.
            int coverFlags = 8 | dirty & 0xe;
            // defaults 12 is 4 | 8, so CoverImage forces both large and round to false regardless
            // of the false values passed here.
            CoverImage(viewModel, coverUrl, false, false, composer, coverFlags, 12);
            Y.q_2 textModifier = androidx.compose.foundation.layout.a_2.n(t.P_2.a(), 12, 0.0F, 0.0F, 0.0F, 14);
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int columnHash = composer.P;
            M.l0_2 columnLocals = composer.m();
            Y.q_2 columnContent = Y.a_2.d(composer, textModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, columnPolicy);
            M.d_2.Q(setLocals, composer, columnLocals);
            if (composer.O || !G3.l_2.a(composer.H(), columnHash)) {
                d.b_2.k(columnHash, composer, columnHash, setHash);
            }
            M.d_2.Q(setModifier, composer, columnContent);
            I.D1_2.b(album.getAlbum(), null, ((I.I_2) composer.k(I.K_2.a)).o, android.support.v4.media.session.b_2.z(15), null,
                    null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            I.D1_2.b(album.getArtist(), null, ColorTokens.muted, android.support.v4.media.session.b_2.z(13), null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            composer.p(true);
            long deezerId = album.getDeezerId();
            String state = album.getState();
            composer.R(1979107216);
            // The request lambda capturing album is rebuilt only when the album field of dirty
            // equals 32 or the slot read by composer.H() is empty; otherwise the stored instance
            // is reused and passed on to AcquisitionStatus.
            int albumChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object requestSlot = composer.H();
            if (albumChanged != 0 || requestSlot == M.l_2.a) {
                requestSlot = new lambdas.MergedCapturingFunction0(8, album);
                composer.b0(requestSlot);
            }
            F3.a_2 request = (F3.a_2) requestSlot;
            composer.p(false);
            // The album's deezerId and state string decide what AcquisitionStatus shows; the
            // lambda is handed over as its body argument.
            AcquisitionStatus(viewModel, deezerId, state, request, composer, coverFlags);
            composer.p(true);
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            // Stores the same three arguments with the caller's changed value; the int 1 here and
            // 3 in ArtistRow select different variants of ComposableDispatchLambda.
            scope.d = new ComposableDispatchLambda(changed, 1, viewModel, album, onClick);
        }
    }

    /**
     * Draws an icon followed by a label, both tinted with color; the row is given a click modifier
     * only when onClick is non-null, which lets InLibraryLabel reuse it as a plain label.
     */
    public static final void ActionButton(String label, long color, l0.f_2 icon, F3.a_2 onClick, M.p_2 composer, int changed) {
        composer.T(904501551);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(icon) ? 256 : 128;
        }
        // Four fields here: label in bits 1-3, color in 4-6, icon in 7-9, onClick in 10-12. 0x493
        // keeps bit 0 and each field's low bit; 1170 = 2 + 16 + 128 + 1024, so the body is skipped
        // only when every field holds its low value and composer.y() is true.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            Y.n_2 modifierCompanion = Y.n_2.a;
            // A null onClick leaves the row with the bare companion, so no click handling is
            // attached.
            Y.q_2 rowModifier = onClick != null ? androidx.compose.foundation.a_2.e(modifierCompanion, false, null, onClick, 7) : (Y.q_2) modifierCompanion;
            Y.h_2 centerVertically = Y.b_2.s;
            t.O_2 rowPolicy = t.N_2.a(t.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            M.l0_2 rowLocals = composer.m();
            Y.q_2 rowContent = Y.a_2.d(composer, rowModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, rowPolicy);
            M.d_2.Q(x0.i_2.d, composer, rowLocals);
            x0.h_2 setHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), rowHash)) {
                d.b_2.k(rowHash, composer, rowHash, setHash);
            }
            M.d_2.Q(x0.i_2.c, composer, rowContent);
            // The flags move this method's fields into the callee's argument positions. dirty >> 6
            // & 0xe shifts the icon field (bits 7-9) down to bits 1-3, and dirty << 6 & 0x1c00
            // lifts the color field (bits 4-6) up to bits 10-12. Example: icon field 256 becomes 4
            // and color field 32 becomes 2048, matching icon as first and color as fourth
            // argument.
            I.Z_2.a(icon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 16), color, composer,
                    dirty >> 6 & 0xe | 0x1b0 | dirty << 6 & 0x1c00, 0);
            long fontSize = android.support.v4.media.session.b_2.z(12);
            L0.k_2 fontWeight = L0.k_2.m;
            // The label field stays in bits 1-3 and dirty << 3 & 0x380 moves the color field to
            // bits 7-9, the third argument; for example color field 32 becomes 256. The label sits
            // 4 after the icon.
            I.D1_2.b(label, androidx.compose.foundation.layout.a_2.n(modifierCompanion, 4, 0.0F, 0.0F, 0.0F, 14), color, fontSize, null, fontWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x30c30 | dirty << 3 & 0x380, 0, 131024);
            composer.p(true);
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            // TrackSectionComposable is built here from the four arguments and the caller's
            // changed value; AcquisitionStatus builds the same type through a different
            // constructor.
            scope.d = new TrackSectionComposable(label, color, icon, onClick, changed);
        }
    }

    /**
     * Chooses the control for one catalog item. The newest request whose deezerId matches decides
     * first: an active state shows DownloadProgress, the "done" check shows InLibraryLabel, the
     * "failed" check shows a Retry button. With no request, or a request in another state,
     * baseState decides: "have" shows InLibraryLabel, "in_pool" an Add button, anything else a Get
     * button. body is handed to AcquisitionRequestSender for both Retry and Get/Add.
     */
    public static final void AcquisitionStatus(LibraryViewModel viewModel, long deezerId, String baseState, F3.a_2 body, M.p_2 composer, int changed) {
        G3.l_2.e(baseState, "baseState");
        G3.l_2.e(body, "body");
        composer.T(-421243025);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Fields: viewModel bits 1-3, deezerId 4-6 (asked with composer.e for the long), baseState
        // 7-9, body 10-12.
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(deezerId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(baseState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(body) ? 2048 : 1024;
        }
        // The test is inverted compared with the other methods: the body runs when the skip
        // condition does not hold, and composer.M() sits in the else branch.
        if ((dirty & 0x493) != 1170 || !composer.y()) {
            // The most recent request for this item decides what is shown.
            List requests = (List) a.a_2.z(viewModel.getRequests(), composer).getValue();
            // The iterator starts past the last element and walks backwards, so the first match
            // found is the last one in the list. Example: for requests [id 5 failed, id 7 queued,
            // id 5 queued] and deezerId 5, the third entry wins and progress is shown. An empty
            // list, or no match, leaves found null.
            ListIterator iterator = requests.listIterator(requests.size());
            Object found;
            do {
                if (!iterator.hasPrevious()) {
                    found = null;
                    break;
                }
                found = iterator.previous();
            } while (((AcquisitionRequestDto) found).getDeezerId() != deezerId);
            AcquisitionRequestDto request = (AcquisitionRequestDto) found;
            // Active states are checked before the "done" and "failed" checks, so the branch order
            // decides which control a request gets.
            if (request != null && activeStates.contains(request.getState())) {
                composer.R(74405895);
                // Flags 0 leaves the progress field empty, so DownloadProgress works it out
                // itself.
                DownloadProgress(request.getProgress(), composer, 0);
                composer.p(false);
            } else if (request != null && G3.l_2.a(request.getState(), "done")) {
                composer.R(74408606);
                InLibraryLabel(6, composer);
                composer.p(false);
            } else {
                M.U_2 empty = M.l_2.a;
                if (request != null && G3.l_2.a(request.getState(), "failed")) {
                    composer.R(74411156);
                    long errorColor = ColorTokens.error;
                    l0.f_2 retryIcon = r4.d_2.L();
                    composer.R(74412458);
                    // The retry lambda is rebuilt when the viewModel field is 4, when bit 3 is set
                    // and composer.h(viewModel) is true, or when the body field equals 2048;
                    // otherwise the stored instance is reused. The fetch branch below uses the
                    // same keys.
                    int retryChanged = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.h(viewModel)) ? 0 : 1)
                            | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                    Object retrySlot = composer.H();
                    if (retryChanged != 0 || retrySlot == empty) {
                        // The trailing int selects the sender's variant: 0 for Retry here, 1 for
                        // Get/Add below.
                        retrySlot = new AcquisitionRequestSender(viewModel, body, 0);
                        composer.b0(retrySlot);
                    }
                    F3.a_2 retry = (F3.a_2) retrySlot;
                    composer.p(false);
                    // Flags 6 pre-fill only the label field, so ActionButton asks the composer
                    // about color, icon and onClick itself.
                    ActionButton("Retry", errorColor, retryIcon, retry, composer, 6);
                    composer.p(false);
                } else if (baseState.equals("have")) {
                    composer.R(74414782);
                    InLibraryLabel(6, composer);
                    composer.p(false);
                } else {
                    composer.R(-1988061157);
                    composer.R(74421609);
                    t3.j_2 labelAndColor;
                    // The label and color are built as a pair: "Add" with the success color for
                    // "in_pool", otherwise "Get" with the accent color. The color is boxed in
                    // f0.t_2 for the pair and unboxed again through .a.
                    if (baseState.equals("in_pool")) {
                        long success = ColorTokens.success;
                        f0.t_2 boxedColor = new f0.t_2(success);
                        labelAndColor = new t3.j_2("Add", boxedColor);
                    } else {
                        long accent = ColorTokens.accent(composer);
                        f0.t_2 boxedColor = new f0.t_2(accent);
                        labelAndColor = new t3.j_2("Get", boxedColor);
                    }
                    composer.p(false);
                    String label = (String) labelAndColor.i;
                    long color = ((f0.t_2) labelAndColor.j).a;
                    // The icon is chosen by a second test of the same baseState, so the label and
                    // icon stay in step: T2.v_2.I() for "in_pool", a.a_2.D() otherwise.
                    l0.f_2 icon = baseState.equals("in_pool") ? T2.v_2.I() : a.a_2.D();
                    composer.R(74429802);
                    int fetchChanged = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.h(viewModel)) ? 0 : 1)
                            | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                    Object fetchSlot = composer.H();
                    if (fetchChanged != 0 || fetchSlot == empty) {
                        fetchSlot = new AcquisitionRequestSender(viewModel, body, 1);
                        composer.b0(fetchSlot);
                    }
                    F3.a_2 fetch = (F3.a_2) fetchSlot;
                    composer.p(false);
                    // Flags 0 leaves all four ActionButton fields for it to compute.
                    ActionButton(label, color, icon, fetch, composer, 0);
                    composer.p(false);
                }
            }
        } else {
            composer.M();
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            // Built with viewModel, deezerId, baseState, body and the caller's changed value,
            // through a different TrackSectionComposable constructor from the one ActionButton
            // uses.
            scope.d = new TrackSectionComposable(viewModel, deezerId, baseState, body, changed);
        }
    }

    /**
     * Draws the whole "Get music" screen: a title, a query field, and below it a body picked from
     * the query and the view model's catalog, searching flag and request list. onArtist and
     * onAlbum are only handed on to CatalogContent for the catalog list.
     */
    public static final void SearchResults(LibraryViewModel viewModel, F3.e_2 onArtist, F3.c_2 onAlbum, M.p_2 composer, int changed) {
        G3.l_2.e(onArtist, "onArtist");
        G3.l_2.e(onAlbum, "onAlbum");
        composer.T(1097115371);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onArtist) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onAlbum) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.y()) {
            composer.M();
        } else {
            composer.R(1318641442);
            // The query holder is built once from an empty string and has no key, so it keeps its
            // text across every pass in which the slot is already filled; only the view model sees
            // changes, through ScreenListLambda.
            Object querySlot = composer.H();
            M.U_2 empty = M.l_2.a;
            if (querySlot == empty) {
                querySlot = M.d_2.J("", M.U_2.n);
                composer.b0(querySlot);
            }
            M.a0_2 query = (M.a0_2) querySlot;
            composer.p(false);
            // Each of catalog, isSearching and getRequests is passed through a.a_2.z with the
            // composer, and the results are read with getValue below.
            M.a0_2 catalog = a.a_2.z(viewModel.getCatalog(), composer);
            M.Q0_2 loading = (M.Q0_2) a.a_2.z(viewModel.isSearching(), composer);
            M.Q0_2 requests = (M.Q0_2) a.a_2.z(viewModel.getRequests(), composer);
            int catalogEmpty;
            // The catalog counts as empty only when top is null and the artist, album and track
            // lists are all empty; a single hit in any of them selects the result list instead.
            if (((CatalogDto) catalog.getValue()).getTop() == null && ((CatalogDto) catalog.getValue()).getArtists().isEmpty()
                    && ((CatalogDto) catalog.getValue()).getAlbums().isEmpty()
                    && ((CatalogDto) catalog.getValue()).getTracks().isEmpty()) {
                catalogEmpty = 1;
            } else {
                catalogEmpty = 0;
            }
            // The unit value is the fixed key passed to M.d_2.e with the refresh object, so across
            // passes only the refresh object supplied can differ.
            t3.z_2 unit = t3.z_2.a;
            composer.R(1318673410);
            int viewModelBits = dirty & 0xe;
            // PeriodicRefreshLoop is rebuilt only when the viewModel field is 4, or bit 3 is set
            // and composer.h(viewModel) is true.
            int viewModelChanged = viewModelBits != 4 && ((dirty & 8) == 0 || !composer.h(viewModel)) ? 0 : 1;
            Object refreshSlot = composer.H();
            if (viewModelChanged != 0 || refreshSlot == empty) {
                refreshSlot = new PeriodicRefreshLoop(viewModel, null);
                composer.b0(refreshSlot);
            }
            F3.e_2 refresh = (F3.e_2) refreshSlot;
            composer.p(false);
            M.d_2.e(refresh, composer, unit);
            // Requests whose state matches "cancelled" are dropped; the rest keep their order. A
            // new ArrayList is built on each pass where this body runs, and it feeds both the
            // blank-query list and the catalog list.
            Iterable allRequests = (List) requests.getValue();
            ArrayList visibleRequests = new ArrayList<>();
            for (Object item : allRequests) {
                if (!G3.l_2.a(((AcquisitionRequestDto) item).getState(), "cancelled")) {
                    visibleRequests.add(item);
                }
            }
            Y.n_2 modifierCompanion = Y.n_2.a;
            FillElement fillSize = androidx.compose.foundation.layout.c_2.c;
            Y.q_2 columnModifier = t.c_2.e(fillSize);
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int columnHash = composer.P;
            M.l0_2 columnLocals = composer.m();
            Y.q_2 columnContent = Y.a_2.d(composer, columnModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, columnLocals);
            x0.h_2 setHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), columnHash)) {
                d.b_2.k(columnHash, composer, columnHash, setHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, columnContent);
            // This composer.R call is not closed in the trunk: each branch below ends with the
            // composer.p(false) that pairs with it, so any new branch must add that call as well.
            composer.R(-516516705);
            long titleColor = ((I.I_2) composer.k(I.K_2.a)).o;
            long titleSize = android.support.v4.media.session.b_2.z(24);
            L0.k_2 bold = L0.k_2.n;
            // spacing (8) is reused for the title's bottom padding and for the top padding of both
            // lists.
            float spacing = 8;
            I.D1_2.b("Get music", androidx.compose.foundation.layout.a_2.n(modifierCompanion, 20, 12, 0.0F, spacing, 4), titleColor, titleSize, null, bold,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024);
            String queryText = (String) query.getValue();
            Y.q_2 fieldModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F), 16,
                    0.0F, 2);
            composer.R(1368817869);
            // The query-change lambda depends only on viewModel and the query holder; since the
            // holder never changes, the viewModel field alone decides a rebuild.
            int queryChanged = viewModelBits != 4 && ((dirty & 8) == 0 || !composer.h(viewModel)) ? 0 : 1;
            Object changeSlot = composer.H();
            if (queryChanged != 0 || changeSlot == empty) {
                changeSlot = new ScreenListLambda(viewModel, query);
                composer.b0(changeSlot);
            }
            F3.c_2 onQueryChange = (F3.c_2) changeSlot;
            composer.p(false);
            I.u0.a(queryText, onQueryChange, fieldModifier, false, false, null, null, DetailComposables.detailHeader$lambda$33, DetailComposables.detailSubtitle$lambda$136, null, null, null, null, false, null,
                    null, null, true, 0, 0, null, null, null, composer, 113246592, 12582912, 0, 8257144);
            composer.R(1368830256);
            // The result of N3.j_2.p0 on the query picks the body: when true, the request list or
            // a hint; when false, spinner, not-found text or catalog list.
            boolean blank = N3.j_2.p0((String) query.getValue());
            Y.i_2 center = (Y.i_2) Y.b_2.m;
            if (blank) {
                // With a blank query and at least one visible request, the list is filled by
                // MergedTwoCaptureFunction1 over viewModel and visibleRequests; it is rebuilt when
                // composer.h(visibleRequests) is true or the viewModel key changed.
                if (!visibleRequests.isEmpty()) {
                    composer.R(-515747937);
                    Y.q_2 listModifier = androidx.compose.foundation.layout.a_2.n(fillSize, 0.0F, spacing, 0.0F, 0.0F, 13);
                    composer.R(1368838540);
                    boolean viewModelKey;
                    if (viewModelBits != 4 && ((dirty & 8) == 0 || !composer.h(viewModel))) {
                        viewModelKey = false;
                    } else {
                        viewModelKey = true;
                    }
                    boolean keysChanged = composer.h(visibleRequests) | viewModelKey;
                    Object contentSlot = composer.H();
                    if (keysChanged || contentSlot == empty) {
                        contentSlot = new lambdas.MergedTwoCaptureFunction1(viewModel, 4, visibleRequests);
                        composer.b0(contentSlot);
                    }
                    F3.c_2 content = (F3.c_2) contentSlot;
                    composer.p(false);
                    a.a_2.h(listModifier, null, null, false, null, null, null, false, content, composer, 6, 254);
                    composer.p(false);
                } else {
                    // With a blank query and no visible requests, a centered hint takes the whole
                    // screen.
                    composer.R(-515576724);
                    v0.G boxPolicy = t.o_2.e(center, false);
                    int boxHash = composer.P;
                    M.l0_2 boxLocals = composer.m();
                    Y.q_2 boxContent = Y.a_2.d(composer, fillSize);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(setPolicy, composer, boxPolicy);
                    M.d_2.Q(setLocals, composer, boxLocals);
                    if (composer.O || !G3.l_2.a(composer.H(), boxHash)) {
                        d.b_2.k(boxHash, composer, boxHash, setHash);
                    }
                    M.d_2.Q(setModifier, composer, boxContent);
                    long muted = ColorTokens.muted;
                    I.D1_2.b("Search for an artist or album to bring it in.",
                            androidx.compose.foundation.layout.a_2.j(modifierCompanion, 32), muted, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 54, 0, 131064);
                    composer.p(true);
                    composer.p(false);
                }
                composer.p(false);
                composer.p(false);
            } else {
                composer.p(false);
                composer.R(1368854064);
                // The spinner needs both conditions: while a search runs but the previous results
                // are still non-empty, the old catalog list stays on screen instead.
                if ((Boolean) loading.getValue() && catalogEmpty != 0) {
                    v0.G boxPolicy = t.o_2.e(center, false);
                    int boxHash = composer.P;
                    M.l0_2 boxLocals = composer.m();
                    Y.q_2 boxContent = Y.a_2.d(composer, fillSize);
                    composer.V();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(setPolicy, composer, boxPolicy);
                    M.d_2.Q(setLocals, composer, boxLocals);
                    if (composer.O || !G3.l_2.a(composer.H(), boxHash)) {
                        d.b_2.k(boxHash, composer, boxHash, setHash);
                    }
                    M.d_2.Q(setModifier, composer, boxContent);
                    I.J0_2.b(androidx.compose.foundation.layout.c_2.i(modifierCompanion, 24), 0L, 2, 0L, 0, composer, 390, 26);
                    composer.p(true);
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.p(false);
                    composer.R(1368861976);
                    // Searching has finished, or results already exist, and the catalog is empty:
                    // a centered message names the query.
                    if (catalogEmpty != 0) {
                        v0.G boxPolicy = t.o_2.e(center, false);
                        int boxHash = composer.P;
                        M.l0_2 boxLocals = composer.m();
                        Y.q_2 boxContent = Y.a_2.d(composer, fillSize);
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        M.d_2.Q(setPolicy, composer, boxPolicy);
                        M.d_2.Q(setLocals, composer, boxLocals);
                        if (composer.O || !G3.l_2.a(composer.H(), boxHash)) {
                            d.b_2.k(boxHash, composer, boxHash, setHash);
                        }
                        M.d_2.Q(setModifier, composer, boxContent);
                        // The query text is passed between the two literal pieces, so a query of
                        // abc is shown inside the quotes of the message.
                        I.D1_2.b(A.Z_2.h("Nothing found for \"", (String) query.getValue(), "\"."), null, ColorTokens.muted, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        composer.p(true);
                        composer.p(false);
                        composer.p(false);
                    } else {
                        composer.p(false);
                        Y.q_2 listModifier = androidx.compose.foundation.layout.a_2.n(fillSize, 0.0F, spacing, 0.0F, 0.0F, 13);
                        composer.R(1368873213);
                        // The catalog list content is rebuilt when any of its keys changes: the
                        // visibleRequests answer from composer.h, the viewModel key,
                        // composer.f(catalog), the onArtist field equal to 32 or the onAlbum field
                        // equal to 256.
                        boolean viewModelKey = viewModelBits == 4 || (dirty & 8) != 0 && composer.h(viewModel);
                        boolean keysChanged = composer.h(visibleRequests) | viewModelKey | composer.f(catalog) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
                        Object contentSlot = composer.H();
                        if (keysChanged || contentSlot == empty) {
                            // CatalogContent captures the view model, the filtered requests, the
                            // catalog holder and both callbacks, so a stale instance would keep an
                            // old callback or request list.
                            CatalogContent catalogContent = new CatalogContent(viewModel, visibleRequests, catalog, onArtist, onAlbum);
                            composer.b0(catalogContent);
                            contentSlot = catalogContent;
                        }
                        F3.c_2 content = (F3.c_2) contentSlot;
                        composer.p(false);
                        a.a_2.h(listModifier, null, null, false, null, null, null, false, content, composer, 6, 254);
                        composer.p(false);
                    }
                }
            }
            composer.p(true);
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            // The two callbacks are cast to t3.e_2 to match this ComposableDispatchLambda
            // constructor; the int 2 selects its variant.
            scope.d = new ComposableDispatchLambda(viewModel, (t3.e_2) onArtist, (t3.e_2) onAlbum, changed, 2);
        }
    }

    /**
     * Draws one acquisition request: a header row with cover, title, status line and a trailing
     * control, followed, when expanded, by one line per song. The expanded flag is held per
     * request id and only rows with songs can toggle it.
     */
    public static final void RequestRow(LibraryViewModel viewModel, AcquisitionRequestDto request, M.p_2 composer, int changed) {
        composer.T(1229941829);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        // Two fields: viewModel in bits 1-3, request in 4-6, where bit 6 (0x40) picks composer.h
        // over composer.f. 0x13 keeps bit 0 and both low bits, and 18 = 2 + 16.
        int dirty = (changed & 0x30) == 0 ? dirty0 | (((changed & 0x40) == 0 ? composer.f(request) : composer.h(request)) ? 32 : 16) : dirty0;
        if ((dirty & 0x13) == 18 && composer.y()) {
            composer.M();
        } else {
            // The three flags come from the same state string, so at most one of them is true; a
            // request in any other state falls through to the in-progress branches.
            boolean done = G3.l_2.a(request.getState(), "done");
            boolean review = G3.l_2.a(request.getState(), "review");
            boolean failed = G3.l_2.a(request.getState(), "failed");
            long id = request.getId();
            composer.R(1060564541);
            // The expanded holder is rebuilt with Boolean.FALSE whenever composer.e(id) returns
            // true or the slot is empty, so it is tied to the request id rather than to the
            // request object.
            boolean idChanged = composer.e(id);
            Object expandedSlot = composer.H();
            M.U_2 empty = M.l_2.a;
            if (idChanged || expandedSlot == empty) {
                expandedSlot = M.d_2.J(Boolean.FALSE, M.U_2.n);
                composer.b0(expandedSlot);
            }
            M.a0_2 expanded = (M.a0_2) expandedSlot;
            composer.p(false);
            Y.n_2 modifierCompanion = Y.n_2.a;
            Y.q_2 fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F);
            composer.R(1060568856);
            // Rows with songs toggle their song list on click.
            Y.q_2 clickModifier;
            // Only a row with at least one song gets a click modifier; the StateSetter it uses is
            // rebuilt when composer.f(expanded) is true or the slot is empty.
            if (!request.getSongs().isEmpty()) {
                composer.R(1060570221);
                boolean expandedChanged = composer.f(expanded);
                Object toggleSlot = composer.H();
                if (expandedChanged || toggleSlot == empty) {
                    toggleSlot = new StateSetter(expanded, 16);
                    composer.b0(toggleSlot);
                }
                F3.a_2 toggle = (F3.a_2) toggleSlot;
                composer.p(false);
                clickModifier = androidx.compose.foundation.a_2.e(modifierCompanion, false, null, toggle, 7);
            } else {
                clickModifier = (Y.q_2) modifierCompanion;
            }
            composer.p(false);
            // The click modifier is chained after full width onto the outer column, so a click
            // anywhere in the request, song lines included, toggles the flag.
            Y.q_2 columnModifier = fullWidth.g(clickModifier);
            t.d_2 columnArrangement = t.j_2.c;
            Y.g_2 alignStart = Y.b_2.u;
            t.u_2 columnPolicy = t.s_2.a(columnArrangement, alignStart, composer, 0);
            int columnHash = composer.P;
            M.l0_2 columnLocals = composer.m();
            Y.q_2 columnContent = Y.a_2.d(composer, columnModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, columnPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, columnLocals);
            x0.h_2 setHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), columnHash)) {
                d.b_2.k(columnHash, composer, columnHash, setHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, columnContent);
            Y.q_2 rowBase = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F);
            float largeSpacing = 20;
            float smallSpacing = 8;
            Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(rowBase, largeSpacing, smallSpacing);
            Y.h_2 centerVertically = Y.b_2.s;
            t.b_2 rowArrangement = (t.b_2) t.j_2.a;
            t.O_2 rowPolicy = t.N_2.a(rowArrangement, centerVertically, composer, 48);
            int rowHash = composer.P;
            M.l0_2 rowLocals = composer.m();
            Y.q_2 rowContent = Y.a_2.d(composer, rowModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, rowPolicy);
            M.d_2.Q(setLocals, composer, rowLocals);
            if (composer.O || !G3.l_2.a(composer.H(), rowHash)) {
                d.b_2.k(rowHash, composer, rowHash, setHash);
            }
            M.d_2.Q(setModifier, composer, rowContent);
            String coverUrl = request.getCoverUrl();
            int viewModelBits = dirty & 0xe;
            // Same cover flags as AlbumRow: bit 8 forced, viewModel field copied, defaults 12
            // forcing large and round to false.
            CoverImage(viewModel, coverUrl, false, false, composer, 8 | viewModelBits, 12);
            Y.q_2 weighted = t.P_2.a();
            float textSpacing = 12;
            Y.q_2 textModifier = androidx.compose.foundation.layout.a_2.n(weighted, textSpacing, 0.0F, textSpacing, 0.0F, 10);
            t.u_2 textPolicy = t.s_2.a(columnArrangement, alignStart, composer, 0);
            int textHash = composer.P;
            M.l0_2 textLocals = composer.m();
            Y.q_2 textContent = Y.a_2.d(composer, textModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, textPolicy);
            M.d_2.Q(setLocals, composer, textLocals);
            if (composer.O || !G3.l_2.a(composer.H(), textHash)) {
                d.b_2.k(textHash, composer, textHash, setHash);
            }
            M.d_2.Q(setModifier, composer, textContent);
            // The title falls back first to the album, then to the artist. Example: title null,
            // album present gives the album name; title and album both null gives the artist.
            String title = request.getTitle();
            if (title == null) {
                title = request.getAlbum();
                if (title == null) {
                    title = request.getArtist();
                }
            }
            I.D1_2.b(title, null, ((I.I_2) composer.k(I.K_2.a)).o, android.support.v4.media.session.b_2.z(15), null, null,
                    null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            // The status line is chosen in the order failed, review, done, then in progress; the
            // trailing control below uses a different order, which gives the same result because
            // the three flags exclude each other.
            if (failed) {
                composer.R(-39555491);
                String detail = request.getDetail();
                // A null detail is replaced by "Couldn't get it", so a failed row always has an
                // error line.
                I.D1_2.b(detail == null ? "Couldn't get it" : detail, null, ColorTokens.error,
                        android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 1,
                        0, null, null, composer, 3072, 3072, 122866);
                composer.p(false);
            } else if (review) {
                composer.R(-39550149);
                I.D1_2.b("Held for a quick review \u2014 it'll appear once checked", null, ColorTokens.muted,
                        android.support.v4.media.session.b_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 2,
                        0, null, null, composer, 3078, 3072, 122866);
                composer.p(false);
            } else if (done) {
                composer.R(-39544060);
                I.D1_2.b("In library", null, ColorTokens.success, android.support.v4.media.session.b_2.z(12), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                composer.p(false);
            } else {
                composer.R(-1225767588);
                String statusText;
                // For "queued" with a queuePosition above zero, the text reports the count ahead,
                // e.g. 3 gives a line ending "3 ahead". A null or non-positive position in
                // "queued" gives "Starting soon". Any other state that reaches this branch gives
                // "Adding to your library".
                if (G3.l_2.a(request.getState(), "queued")) {
                    Integer queuePosition = request.getQueuePosition();
                    if ((queuePosition != null ? queuePosition.intValue() : 0) > 0) {
                        statusText = "Waiting \u2014 " + request.getQueuePosition() + " ahead";
                    } else {
                        statusText = G3.l_2.a(request.getState(), "queued") ? "Starting soon" : "Adding to your library";
                    }
                } else {
                    statusText = G3.l_2.a(request.getState(), "queued") ? "Starting soon" : "Adding to your library";
                }
                long muted = ColorTokens.muted;
                long fontSize = android.support.v4.media.session.b_2.z(12);
                I.D1_2.b(statusText, androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0F, 0.0F, 0.0F, 4, 7), muted, fontSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                composer.R(-39522649);
                // The progress lambda is rebuilt when the request field equals 32, or bit 6 is set
                // and composer.h(request) is true; it is passed to I.J0_2.c below the status text.
                int requestChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(request)) ? 0 : 1;
                Object progressSlot = composer.H();
                if (requestChanged != 0 || progressSlot == empty) {
                    progressSlot = new lambdas.MergedCapturingFunction0(7, request);
                    composer.b0(progressSlot);
                }
                F3.a_2 progress = (F3.a_2) progressSlot;
                composer.p(false);
                I.J0_2.c(progress,
                        androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0F),
                        0.0F, 2, 0.0F, 0.0F, 13), ColorTokens.accent(composer), ColorTokens.track, 0, 0.0F, null, composer, 48, 112);
                composer.p(false);
            }
            composer.p(true);
            // Trailing control: review and done show a static icon, failed shows a Retry button,
            // and any other state shows the percentage with a cancel icon.
            if (review) {
                composer.R(596706668);
                l0.f_2 reviewIcon = I3.a_2.D();
                long muted = ColorTokens.muted;
                I.Z_2.a(reviewIcon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 18), muted, composer, 432, 0);
                composer.p(false);
            } else if (done) {
                composer.R(596825739);
                l0.f_2 doneIcon = R2.a_2.u();
                long success = ColorTokens.success;
                I.Z_2.a(doneIcon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 18), success, composer, 432, 0);
                composer.p(false);
            } else if (failed) {
                composer.R(-119290848);
                long errorColor = ColorTokens.error;
                l0.f_2 retryIcon = r4.d_2.L();
                composer.R(-119289546);
                int viewModelChanged = viewModelBits != 4 && ((dirty & 8) == 0 || !composer.h(viewModel)) ? 0 : 1;
                // Retry depends on both the request and the view model: either key changing
                // rebuilds AcquisitionRequestAction with variant 0.
                int retryChanged = ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(request)) ? 0 : 1) | viewModelChanged;
                Object retrySlot = composer.H();
                if (retryChanged != 0 || retrySlot == empty) {
                    retrySlot = new AcquisitionRequestAction(viewModel, request, 0);
                    composer.b0(retrySlot);
                }
                F3.a_2 retry = (F3.a_2) retrySlot;
                composer.p(false);
                ActionButton("Retry", errorColor, retryIcon, retry, composer, 6);
                composer.p(false);
            } else {
                composer.R(-119283136);
                t.O_2 progressPolicy = t.N_2.a(rowArrangement, centerVertically, composer, 48);
                int progressHash = composer.P;
                M.l0_2 progressLocals = composer.m();
                Y.q_2 progressContent = Y.a_2.d(composer, modifierCompanion);
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                M.d_2.Q(setPolicy, composer, progressPolicy);
                M.d_2.Q(setLocals, composer, progressLocals);
                if (composer.O || !G3.l_2.a(composer.H(), progressHash)) {
                    d.b_2.k(progressHash, composer, progressHash, setHash);
                }
                M.d_2.Q(setModifier, composer, progressContent);
                // Progress is shown as the integer followed by a percent sign, e.g. 42 becomes
                // "42%".
                I.D1_2.b(request.getProgress() + "%", null, ColorTokens.accent(composer), android.support.v4.media.session.b_2.z(13), null,
                        L0.k_2.m, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                l0.f_2 cancelIcon = T2.v_2.H();
                long muted = ColorTokens.muted;
                // largeSpacing (20) is reused as the cancel icon's size argument, after a padding
                // of 10 before it.
                Y.q_2 cancelModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.a_2.n(modifierCompanion, 10,
                        0.0F, 0.0F, 0.0F, 14), largeSpacing);
                composer.R(-39478637);
                int cancelChanged = (viewModelBits != 4 && ((dirty & 8) == 0 || !composer.h(viewModel)) ? 0 : 1)
                        | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(request)) ? 0 : 1);
                Object cancelSlot = composer.H();
                if (cancelChanged != 0 || cancelSlot == empty) {
                    // Variant 1 of AcquisitionRequestAction backs the cancel icon, with the same
                    // keys as Retry.
                    cancelSlot = new AcquisitionRequestAction(viewModel, request, 1);
                    composer.b0(cancelSlot);
                }
                F3.a_2 cancel = (F3.a_2) cancelSlot;
                composer.p(false);
                I.Z_2.a(cancelIcon, "Cancel", androidx.compose.foundation.a_2.e(cancelModifier, false, null, cancel, 7), muted, composer, 48, 0);
                composer.p(true);
                composer.p(false);
            }
            composer.p(true);
            composer.R(-107886450);
            // Song lines appear only when the flag is set and the list is non-empty; the flag can
            // only be set through the toggle, which exists only for rows with songs.
            if ((Boolean) expanded.getValue() && !request.getSongs().isEmpty()) {
                // The 84 inset lines the song names up under the text column rather than under the
                // cover.
                Y.q_2 songsModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 84, 0.0F, largeSpacing, smallSpacing, 2);
                t.u_2 songsPolicy = t.s_2.a(columnArrangement, alignStart, composer, 0);
                int songsHash = composer.P;
                M.l0_2 songsLocals = composer.m();
                Y.q_2 songsContent = Y.a_2.d(composer, songsModifier);
                composer.V();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.e0();
                }
                M.d_2.Q(setPolicy, composer, songsPolicy);
                M.d_2.Q(setLocals, composer, songsLocals);
                if (composer.O || !G3.l_2.a(composer.H(), songsHash)) {
                    d.b_2.k(songsHash, composer, songsHash, setHash);
                }
                M.d_2.Q(setModifier, composer, songsContent);
                composer.R(-119255757);
                for (RequestSongDto song : request.getSongs()) {
                    Y.q_2 songModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0F, 3, 1);
                    t.O_2 songPolicy = t.N_2.a(t.j_2.a, centerVertically, composer, 48);
                    int songHash = composer.P;
                    M.l0_2 songLocals = composer.m();
                    Y.q_2 songContent = Y.a_2.d(composer, songModifier);
                    x0.j_2.h.getClass();
                    x0.n_2 songFactory = x0.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(songFactory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, composer, songPolicy);
                    M.d_2.Q(x0.i_2.d, composer, songLocals);
                    x0.h_2 songSetHash = x0.i_2.f;
                    if (composer.O || !G3.l_2.a(composer.H(), songHash)) {
                        d.b_2.k(songHash, composer, songHash, songSetHash);
                    }
                    M.d_2.Q(x0.i_2.c, composer, songContent);
                    // A finished song shows the done icon in the success color; an unfinished one
                    // shows a small indicator of size 11 with stroke 1.5.
                    if (song.getDone()) {
                        composer.R(-1345101286);
                        l0.f_2 songDoneIcon = R2.a_2.u();
                        long success = ColorTokens.success;
                        I.Z_2.a(songDoneIcon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 13), success, composer, 432, 0);
                        composer.p(false);
                    } else {
                        composer.R(-1344881434);
                        I.J0_2.b(androidx.compose.foundation.layout.c_2.i(modifierCompanion, 11), ColorTokens.accent(composer), (float) 1.5, ColorTokens.track,
                                0, composer, 390, 16);
                        composer.p(false);
                    }
                    String name = song.getName();
                    composer.R(95174453);
                    // Finished songs are shown in the muted color, the rest in the color read from
                    // composer.k(I.K_2.a).
                    long nameColor = song.getDone() ? ColorTokens.muted : ((I.I_2) composer.k(I.K_2.a)).o;
                    composer.p(false);
                    long nameSize = android.support.v4.media.session.b_2.z(12);
                    I.D1_2.b(name, androidx.compose.foundation.layout.a_2.n(modifierCompanion, smallSpacing, 0.0F, 0.0F, 0.0F, 14), nameColor, nameSize, null,
                            null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3120, 3072, 122864);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            // ContentLambda captures viewModel, request and the caller's changed value; TrackRow
            // builds the same type with variant 0.
            scope.d = new ContentLambda(viewModel, request, changed, 1);
        }
    }

    /**
     * Draws a small progress indicator with the percentage beside it; progress is an int read by
     * ProgressFraction and by the text.
     */
    public static final void DownloadProgress(int progress, M.p_2 composer, int changed) {
        composer.T(-792691275);
        int dirty;
        if ((changed & 6) == 0) {
            // One field in bits 1-3, asked with composer.d for the int; the skip test (dirty & 3)
            // == 2 needs bit 0 clear and the field's low bit set.
            dirty = (composer.d(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            Y.h_2 centerVertically = Y.b_2.s;
            Y.n_2 modifierCompanion = Y.n_2.a;
            t.O_2 rowPolicy = t.N_2.a(t.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            M.l0_2 rowLocals = composer.m();
            Y.q_2 rowContent = Y.a_2.d(composer, modifierCompanion);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, rowPolicy);
            M.d_2.Q(x0.i_2.d, composer, rowLocals);
            x0.h_2 setHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), rowHash)) {
                d.b_2.k(rowHash, composer, rowHash, setHash);
            }
            M.d_2.Q(x0.i_2.c, composer, rowContent);
            Y.q_2 indicatorModifier = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 16);
            float strokeWidth = 2;
            long accent = ColorTokens.accent(composer);
            long track = ColorTokens.track;
            composer.R(-1674047702);
            // ProgressFraction is rebuilt only when the progress field equals 4; with field 2 the
            // stored instance is reused.
            int progressChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object fractionSlot = composer.H();
            if (progressChanged != 0 || fractionSlot == M.l_2.a) {
                fractionSlot = new ProgressFraction(progress);
                composer.b0(fractionSlot);
            }
            F3.a_2 fraction = (F3.a_2) fractionSlot;
            composer.p(false);
            I.J0_2.a(fraction, indicatorModifier, accent, strokeWidth, track, 0, 0.0F, composer, 3120);
            String percent = progress + "%";
            long textColor = ColorTokens.accent(composer);
            long fontSize = android.support.v4.media.session.b_2.z(12);
            L0.k_2 fontWeight = L0.k_2.m;
            I.D1_2.b(percent, androidx.compose.foundation.layout.a_2.n(modifierCompanion, 6, 0.0F, 0.0F, 0.0F, 14), textColor, fontSize, null, fontWeight, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
            composer.p(true);
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposableCallAdapter(progress, changed);
        }
    }

    /**
     * Draws a fixed-size cover box: 72 when large, 52 otherwise, round or with a corner radius of
     * 8. The bitmap starts from imageCache and BitmapLoadingTask is handed the holder; whenever
     * the holder is null the box shows the placeholder icon.
     */
    public static final void CoverImage(LibraryViewModel viewModel, String url, boolean large, boolean round, M.p_2 composer, int changed, int defaults) {
        composer.T(-1345883844);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(url) ? 32 : 16;
        }
        // Bits 4 and 8 of defaults mark large and round as not supplied. Their fields are then
        // forced to 0x180 and 0xc00, whose low bits 128 and 1024 satisfy the skip test. Example:
        // defaults 12 leaves only the viewModel and url fields to decide whether the body runs.
        int largeDefault = defaults & 4;
        if (largeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(large) ? 256 : 128;
        }
        int roundDefault = defaults & 8;
        if (roundDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(round) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.y()) {
            composer.M();
        } else {
            // The defaults are applied only once the body runs, after the skip test, so the values
            // the caller passed for defaulted parameters are ignored.
            if (largeDefault != 0) {
                large = false;
            }
            if (roundDefault != 0) {
                round = false;
            }
            composer.R(-2011331395);
            int urlBits = dirty & 0x70;
            int urlChanged = urlBits == 32 ? 1 : 0;
            Object bitmapSlot = composer.H();
            M.U_2 empty = M.l_2.a;
            if (urlChanged != 0 || bitmapSlot == empty) {
                // The holder is seeded from the cache and rebuilt only when the url field equals
                // 32 or the slot is empty; a null url seeds it with null without touching the
                // cache.
                bitmapSlot = M.d_2.J(url != null ? (f0.g_2) imageCache.get(url) : null, M.U_2.n);
                composer.b0(bitmapSlot);
            }
            M.a0_2 bitmap = (M.a0_2) bitmapSlot;
            composer.p(false);
            composer.R(-2011327042);
            // The load task is rebuilt when the url field changes, composer.f(bitmap) is true or
            // the viewModel key changes. It receives url, viewModel and the bitmap holder, and is
            // passed to M.d_2.e keyed on url.
            boolean keysChanged = urlBits == 32 | composer.f(bitmap);
            boolean loadChanged = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.h(viewModel)) | keysChanged;
            Object loadSlot = composer.H();
            if (loadChanged || loadSlot == empty) {
                loadSlot = new BitmapLoadingTask(url, viewModel, bitmap, null);
                composer.b0(loadSlot);
            }
            F3.e_2 load = (F3.e_2) loadSlot;
            composer.p(false);
            M.d_2.e(load, composer, url);
            // Round covers use z.e_2.a; the rest use z.e_2.a(8). The shape feeds the box modifier
            // together with the placeholder color.
            z.d_2 shape = round ? z.e_2.a : z.e_2.a(8);
            Y.n_2 modifierCompanion = Y.n_2.a;
            Y.q_2 boxModifier = androidx.compose.foundation.a_2.b(T2.v_2.x(androidx.compose.foundation.layout.c_2.i(modifierCompanion,
                    large ? 72 : 52), shape), ColorTokens.placeholder, app.graphics.K_2.a_3);
            v0.G boxPolicy = t.o_2.e(Y.b_2.m, false);
            int boxHash = composer.P;
            M.l0_2 boxLocals = composer.m();
            Y.q_2 boxContent = Y.a_2.d(composer, boxModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(x0.i_2.e, composer, boxPolicy);
            M.d_2.Q(x0.i_2.d, composer, boxLocals);
            x0.h_2 setHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), boxHash)) {
                d.b_2.k(boxHash, composer, boxHash, setHash);
            }
            M.d_2.Q(x0.i_2.c, composer, boxContent);
            f0.g_2 loaded = (f0.g_2) bitmap.getValue();
            composer.R(1724758390);
            t3.z_2 shown;
            // shown is null exactly when loaded is null; when a bitmap exists it is drawn by
            // R2.a_2.f over the whole box and shown becomes the unit value, which skips the
            // placeholder below.
            if (loaded == null) {
                shown = null;
            } else {
                R2.a_2.f(loaded, androidx.compose.foundation.layout.c_2.c, composer, 25008);
                shown = t3.z_2.a;
            }
            composer.p(false);
            composer.R(1724758232);
            // No image yet: show a placeholder icon instead.
            if (shown == null) {
                l0.f_2 placeholderIcon = T2.v_2.I();
                long muted = ColorTokens.muted;
                I.Z_2.a(placeholderIcon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 22), muted, composer, 432, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            // TrackHeaderComposable captures all six arguments, including the original large and
            // round values before the defaults were applied.
            scope.d = new TrackHeaderComposable(viewModel, url, large, round, changed, defaults);
        }
    }

    /**
     * Draws a section title at size 14 with the color read from composer.k(I.K_2.a), padded 20, 16
     * and 4.
     */
    public static final void SectionHeader(String title, M.p_2 composer, int changed) {
        composer.T(231225505);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            long color = ((I.I_2) composer.k(I.K_2.a)).o;
            long fontSize = android.support.v4.media.session.b_2.z(14);
            L0.k_2 fontWeight = L0.k_2.m;
            // dirty & 0xe forwards the title field as the text field; 0x30c30 fills the other
            // forwarded fields.
            I.D1_2.b(title, androidx.compose.foundation.layout.a_2.n(Y.n_2.a, 20, 16, 0.0F, 4, 4), color, fontSize, null, fontWeight, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x30c30, 0, 131024);
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new MultiTextLambda(changed, 2, title);
        }
    }

    /**
     * Shows a muted "In library" label with the done icon by calling ActionButton with a null
     * onClick. The parameter order is changed first, then composer.
     */
    public static final void InLibraryLabel(int changed, M.p_2 composer) {
        composer.T(1830189369);
        // The field is checked against the constant "have", not against any argument. Callers pass
        // 6: 6 & 6 is non-zero so changed is kept, and 6 & 3 = 2 so the body is skipped when
        // composer.y() is true.
        if ((((changed & 6) == 0 ? (composer.f("have") ? 4 : 2) | changed : changed) & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            composer.R(375127909);
            long muted = ColorTokens.muted;
            f0.t_2 boxedColor = new f0.t_2(muted);
            l0.f_2 icon = R2.a_2.u();
            composer.p(false);
            // 3072 is 0xc00, filling only the onClick field, so ActionButton computes label, color
            // and icon and takes the null onClick as given.
            ActionButton("In library", boxedColor.a, icon, null, composer, 3072);
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposableDelegate(changed, 0);
        }
    }

    /**
     * Draws one track row: cover, title, artist and the acquisition control for the track's
     * deezerId. The row has no click modifier.
     */
    public static final void TrackRow(LibraryViewModel viewModel, CatalogTrackDto track, M.p_2 composer, int changed) {
        G3.l_2.e(track, "track");
        composer.T(-1384755698);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = (((changed & 8) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        // viewModel in bits 1-3, track in 4-6; the skip test matches RequestRow's 0x13 against 18.
        int dirty = (changed & 0x30) == 0 ? dirty0 | (composer.f(track) ? 32 : 16) : dirty0;
        if ((dirty & 0x13) == 18 && composer.y()) {
            composer.M();
        } else {
            Y.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(Y.n_2.a, 1.0F),
                    20, 8);
            Y.h_2 centerVertically = Y.b_2.s;
            t.O_2 rowPolicy = t.N_2.a(t.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            M.l0_2 rowLocals = composer.m();
            Y.q_2 rowContent = Y.a_2.d(composer, rowModifier);
            x0.j_2.h.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            x0.h_2 setPolicy = x0.i_2.e;
            M.d_2.Q(setPolicy, composer, rowPolicy);
            x0.h_2 setLocals = x0.i_2.d;
            M.d_2.Q(setLocals, composer, rowLocals);
            x0.h_2 setHash = x0.i_2.f;
            if (composer.O || !G3.l_2.a(composer.H(), rowHash)) {
                d.b_2.k(rowHash, composer, rowHash, setHash);
            }
            x0.h_2 setModifier = x0.i_2.c;
            M.d_2.Q(setModifier, composer, rowContent);
            String coverUrl = track.getCoverUrl();
            int coverFlags = 8 | dirty & 0xe;
            // Same cover flags and defaults as AlbumRow, and coverFlags is reused for
            // AcquisitionStatus.
            CoverImage(viewModel, coverUrl, false, false, composer, coverFlags, 12);
            Y.q_2 textModifier = androidx.compose.foundation.layout.a_2.n(t.P_2.a(), 12, 0.0F, 0.0F, 0.0F, 14);
            t.u_2 columnPolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
            int columnHash = composer.P;
            M.l0_2 columnLocals = composer.m();
            Y.q_2 columnContent = Y.a_2.d(composer, textModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            M.d_2.Q(setPolicy, composer, columnPolicy);
            M.d_2.Q(setLocals, composer, columnLocals);
            if (composer.O || !G3.l_2.a(composer.H(), columnHash)) {
                d.b_2.k(columnHash, composer, columnHash, setHash);
            }
            M.d_2.Q(setModifier, composer, columnContent);
            I.D1_2.b(track.getTitle(), null, ((I.I_2) composer.k(I.K_2.a)).o, android.support.v4.media.session.b_2.z(15), null,
                    null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            I.D1_2.b(track.getArtist(), null, ColorTokens.muted, android.support.v4.media.session.b_2.z(13), null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            composer.p(true);
            long deezerId = track.getDeezerId();
            String state = track.getState();
            composer.R(-1293823970);
            // TrackRequestBodyFactory is rebuilt only when the track field equals 32 or the slot
            // is empty, and serves as AcquisitionStatus's body.
            int trackChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object requestSlot = composer.H();
            if (trackChanged != 0 || requestSlot == M.l_2.a) {
                requestSlot = new TrackRequestBodyFactory(track, 0);
                composer.b0(requestSlot);
            }
            F3.a_2 request = (F3.a_2) requestSlot;
            composer.p(false);
            AcquisitionStatus(viewModel, deezerId, state, request, composer, coverFlags);
            composer.p(true);
        }
        M.q0_2 scope = composer.s();
        if (scope != null) {
            // Variant 0 of ContentLambda; RequestRow uses the same type with variant 1.
            scope.d = new ContentLambda(viewModel, track, changed, 0);
        }
    }

    /**
     * Adds the request section to a list scope: nothing for an empty list; otherwise a header
     * entry under the key "h-getting", then listScope.g with the request count. The same requests
     * object is handed to the key function, the content-type function and RequestListItemContent,
     * so all three index into one list.
     */
    public static final void addItems(u.h_2 listScope, LibraryViewModel viewModel, ArrayList requests) {
        if (requests.isEmpty()) {
            return;
        }
        u.h_2.f(listScope, "h-getting", DetailComposables.detailFooter$lambda$162, 2);
        lambdas.MergedFunction2 keySource = new lambdas.MergedFunction2(10);
        int size = requests.size();
        CompositeLambda key = new CompositeLambda(keySource, 5, requests);
        lambdas.MergedCapturingFunction1 contentType = new lambdas.MergedCapturingFunction1(5, requests);
        RequestListItemContent content = new RequestListItemContent(requests, viewModel, 0);
        // The count passed here is read once before the functions are built, so the list must keep
        // that size while these entries are in use.
        listScope.g(size, key, contentType, new U.a_2(-1091073711, content, true));
    }
}
