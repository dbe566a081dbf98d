/*
 * Item content for a lazy list of tracks, invoked for each index with the item scope, the index, a
 * composer and a flags int; classId picks one of three row variants. Each variant reads the track
 * at that index and marks the row current when its id equals currentTrackId. It remembers click
 * actions keyed on the callbacks and the track, so they are rebuilt only when one of those
 * changes, and then calls TrackListPane.TrackRow. Variant 1 also wraps the row in a layout node
 * with an optional status line, and variant 2 treats callback as a Function2 and extra as a List.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.theme.ColorTokens;
import app.home.TrackListPane;
import com.welrolia.music.data.local.TrackEntity;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackItemComposable2 extends Lambda implements Function4 {
    /**
     * Selects the variant: 0 and 1 have their own branches, and every other value takes the last
     * one.
     */
    public final int classId;
    /**
     * Its type depends on classId. It is a Function1 for the extra action in variants 0 and 1 and
     * a List passed with the track in variant 2; a mismatch throws ClassCastException at the cast.
     */
    public final Object extra;
    public final List tracks;
    public final LibraryViewModel viewModel;
    /**
     * May be null, in which case no row is marked current.
     */
    public final Long currentTrackId;
    /**
     * A Function1 in variants 0 and 1 and a Function2 in variant 2.
     */
    public final Function callback;

    public TrackItemComposable2(List list, LibraryViewModel libraryViewModel, Long currentTrackId, Function callback, Object extra, int classId) {
        // The arity of 4 matches the four parameters that invoke takes.
        super(4);
        this.classId = classId;
        this.tracks = list;
        this.viewModel = libraryViewModel;
        this.currentTrackId = currentTrackId;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0: {
                u.c_2 lazyItemScope = (u.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                M.p_2 composer = (M.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // i starts from the caller's flags and gains bits only where the caller left them
                // clear. If mask 6 is clear, 4 or 2 is added depending on
                // composer.f(lazyItemScope); if mask 48 is clear, 32 or 16 is added depending on
                // composer.d(intValue). For example, intValue2 = 0 with both checks false gives i
                // = 2 | 16 = 18.
                int i = intValue2;
                if ((intValue2 & 6) == 0) {
                    i = (composer.f(lazyItemScope) ? 4 : 2) | intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.d(intValue) ? 32 : 16;
                }
                // 147 is 128+16+2+1 and 146 is 128+16+2, so composer.y() is consulted only when
                // bits 128, 16 and 2 are set and bit 1 is clear. If it is also true, only
                // composer.M() runs and the track list is not read at all.
                if ((i & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    // intValue is used directly as the list index, so an index at or beyond
                    // tracks.size() throws IndexOutOfBoundsException.
                    TrackEntity trackEntity = (TrackEntity) this.tracks.get(intValue);
                    composer.R(962484153);
                    long id = trackEntity.getId();
                    Long currentId = this.currentTrackId;
                    // The comparison uses primitive longs, and a null currentTrackId makes every
                    // row non-current instead of failing on unboxing.
                    boolean isCurrent = currentId != null && id == currentId.longValue();
                    composer.R(-1908608740);
                    Function1 onClick = (Function1) this.callback;
                    // The non-short-circuit | evaluates both composer.f calls on each pass rather
                    // than stopping at the first true.
                    boolean changed = composer.f(onClick) | composer.f(trackEntity);
                    Object remembered = composer.H();
                    M.U_2 empty = M.l_2.a;
                    // A new TrackClickAction with tag 1 replaces the value from composer.H() when
                    // either check reports a change or the stored value is the one held in empty;
                    // otherwise the earlier instance is reused.
                    if (changed || remembered == empty) {
                        remembered = new TrackClickAction(onClick, trackEntity, 1);
                        composer.b0(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    composer.p(false);
                    composer.R(-1908607427);
                    Function1 onExtra = (Function1) this.extra;
                    boolean changed2 = composer.f(onExtra) | composer.f(trackEntity);
                    Object remembered2 = composer.H();
                    if (changed2 || remembered2 == empty) {
                        // The same pattern is used for the extra action, built with tag 2 instead
                        // of 1.
                        remembered2 = new TrackClickAction(onExtra, trackEntity, 2);
                        composer.b0(remembered2);
                    }
                    Function0 extraAction = (Function0) remembered2;
                    composer.p(false);
                    // Variant 0 passes false as the fifth argument, where variant 1 passes its
                    // computed containsKey, and passes 16 as the last argument.
                    TrackListPane.TrackRow(this.viewModel, trackEntity, isCurrent, clickAction, false, extraAction, composer, 0, 16);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                u.c_2 lazyItemScope = (u.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                M.p_2 composer = (M.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int i = intValue2;
                if ((intValue2 & 6) == 0) {
                    i = (composer.f(lazyItemScope) ? 4 : 2) | intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.d(intValue) ? 32 : 16;
                }
                if ((i & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    TrackEntity trackEntity = (TrackEntity) this.tracks.get(intValue);
                    composer.R(1705698314);
                    Y.n_2 modifierCompanion = Y.n_2.a;
                    // From here the row is wrapped in a node. composer.V() runs first, then
                    // composer.l(factory) or composer.e0() depending on composer.O, then the
                    // measure policy, locals, compound key and modifier are written.
                    // composer.p(true) near the end of this branch follows the row and the status
                    // text.
                    t.u_2 measurePolicy = t.s_2.a(t.j_2.c, Y.b_2.u, composer, 0);
                    int compoundKeyHash = composer.P;
                    M.l0_2 localMap = composer.m();
                    Y.q_2 modifier = Y.a_2.d(composer, modifierCompanion);
                    x0.j_2.h.getClass();
                    x0.n_2 factory = x0.i_2.b;
                    composer.V();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.e0();
                    }
                    M.d_2.Q(x0.i_2.e, composer, measurePolicy);
                    M.d_2.Q(x0.i_2.d, composer, localMap);
                    x0.h_2 setCompoundHash = x0.i_2.f;
                    // The compound key hash is written again only when composer.O is set or the
                    // value from composer.H() differs from compoundKeyHash boxed as an Integer.
                    if (composer.O || !G3.l_2.a(composer.H(), Integer.valueOf(compoundKeyHash))) {
                        d.b_2.k(compoundKeyHash, composer, compoundKeyHash, setCompoundHash);
                    }
                    M.d_2.Q(x0.i_2.c, composer, modifier);
                    LibraryViewModel libraryViewModel = this.viewModel;
                    // Two states are read from the view model: networkQualityState from
                    // getNetworkQuality() and qualityState from getQuality(). Their values are
                    // cast to Set and Map below.
                    M.Q0_2 networkQualityState = (M.Q0_2) a.a_2.z(libraryViewModel.getNetworkQuality(), composer);
                    T3.L_2 qualityView = (T3.L_2) libraryViewModel.getQuality();
                    M.Q0_2 qualityState = (M.Q0_2) a.a_2.z(qualityView, composer);
                    long id = trackEntity.getId();
                    Long currentId = this.currentTrackId;
                    boolean isCurrent = currentId != null && id == currentId.longValue();
                    composer.R(-2033223830);
                    Function1 onClick = (Function1) this.callback;
                    boolean changed = composer.f(onClick) | composer.f(trackEntity);
                    Object remembered = composer.H();
                    M.U_2 empty = M.l_2.a;
                    if (changed || remembered == empty) {
                        // This variant uses tags 6 and 7 where variant 0 uses 1 and 2.
                        remembered = new TrackClickAction(onClick, trackEntity, 6);
                        composer.b0(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    composer.p(false);
                    // True only when the quality map has an entry for the track id and the network
                    // set also contains it; if either is missing the result is false. Both lookups
                    // box the id as a Long, so keys of any other numeric type never match.
                    boolean containsKey = ((Map) qualityState.getValue()).containsKey(trackEntity.getId())
                            && ((Set) networkQualityState.getValue()).contains(trackEntity.getId());
                    composer.R(-2033214934);
                    Function1 onExtra = (Function1) this.extra;
                    boolean changed2 = composer.f(onExtra) | composer.f(trackEntity);
                    Object remembered2 = composer.H();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new TrackClickAction(onExtra, trackEntity, 7);
                        composer.b0(remembered2);
                    }
                    Function0 extraAction = (Function0) remembered2;
                    composer.p(false);
                    TrackListPane.TrackRow(libraryViewModel, trackEntity, isCurrent, clickAction, containsKey, extraAction, composer, 0, 0);
                    // Optional status text under the row; blank values are not shown.
                    String statusText = (String) ((Map) a.a_2.z(qualityView, composer).getValue()).get(trackEntity.getId());
                    if (statusText == null || N3.j_2.p0(statusText)) {
                        statusText = null;
                    }
                    // composer.R and composer.p(false) run around this block whether or not
                    // statusText is drawn.
                    composer.R(-2033201877);
                    if (statusText != null) {
                        I.D1_2.b(statusText, androidx.compose.foundation.layout.a_2.n(modifierCompanion, 84, 0.0f, 20, 8, 2), ColorTokens.secondaryText, android.support.v4.media.session.b_2.z(12), (androidx.compose.ui.text.font.FontStyle) (Object) new L0.i_2(1), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131040);
                    }
                    composer.p(false);
                    // The three closing calls run in this order: composer.p(true) after the node
                    // started with composer.V(), then composer.p(false), then composer.p(false)
                    // after the group opened with composer.R(1705698314).
                    composer.p(true);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                u.c_2 lazyItemScope = (u.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                M.p_2 composer = (M.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int i = intValue2;
                if ((intValue2 & 6) == 0) {
                    i = (composer.f(lazyItemScope) ? 4 : 2) | intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.d(intValue) ? 32 : 16;
                }
                if ((i & 147) == 146 && composer.y()) {
                    composer.M();
                } else {
                    TrackEntity trackEntity = (TrackEntity) this.tracks.get(intValue);
                    composer.R(-503552447);
                    long id = trackEntity.getId();
                    Long currentId = this.currentTrackId;
                    boolean isCurrent = currentId != null && id == currentId.longValue();
                    composer.R(1507781769);
                    // Variant 2 keys its remembered action on the Function2, the track and the
                    // list. The list is checked with composer.h, while the other two use
                    // composer.f.
                    Function2 function2 = (Function2) this.callback;
                    boolean changed = composer.f(function2) | composer.f(trackEntity);
                    List list2 = (List) this.extra;
                    boolean changedAll = changed | composer.h(list2);
                    Object remembered = composer.H();
                    if (changedAll || remembered == M.l_2.a) {
                        // TrackCallbackAction with classId 0 calls callback(track, list) when it
                        // runs, so the whole list travels along with the chosen track.
                        remembered = new TrackCallbackAction(function2, trackEntity, list2, 0);
                        composer.b0(remembered);
                    }
                    Function0 extraAction = (Function0) remembered;
                    composer.p(false);
                    // Variant 2 passes null for the click action, false for the fifth argument and
                    // 24 as the last argument.
                    TrackListPane.TrackRow(this.viewModel, trackEntity, isCurrent, null, false, extraAction, composer, 0, 24);
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
