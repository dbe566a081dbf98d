package app.ui.library;

import androidx.compose.foundation.layout.FillElement;

import com.welrolia.music.data.local.TrackEntity;

import app.library.LibraryActionsRef;
import app.library.LibraryViewModel;
import app.library.ScreenTarget;
import app.ui.actions.ListAction;
import app.ui.queue.QueueSection;
import app.ui.sections.ProgressSection;
import r4.SelectionSections;
import app.theme.ColorTokens;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of the pull-to-refresh box. It renders one section chosen by the tab ordinal, 0 through
 * 5.
 */
public final class TrackTabContent implements F3.f_2 {
    public final List items;
    public final F3.c_2 headerContent;
    public final List pendingItems;
    public final F3.c_2 pendingContent;
    public final List tracks;
    public final Long selectedId;
    public final F3.c_2 onSelect;
    public final F3.c_2 onRemoveAll;
    public final F3.e_2 onReorder;
    public final ArrayList queue;
    public final F3.c_2 onMoveUp;
    public final F3.c_2 onMoveDown;
    public final F3.c_2 onPlayNext;
    public final F3.e_2 onDrag;
    public final ScreenTarget tab;
    public final LibraryViewModel viewModel;
    public TrackTabContent(ScreenTarget tab, LibraryViewModel viewModel, List items, F3.c_2 headerContent, List pendingItems, F3.c_2 pendingContent, List tracks, Long selectedId, F3.c_2 onSelect, F3.c_2 onRemoveAll, F3.e_2 onReorder, ArrayList queue, F3.c_2 onMoveUp, F3.c_2 onMoveDown, F3.c_2 onPlayNext, F3.e_2 onDrag) { this.tab = tab; this.viewModel = viewModel; this.items = items; this.headerContent = headerContent; this.pendingItems = pendingItems; this.pendingContent = pendingContent; this.tracks = tracks; this.selectedId = selectedId; this.onSelect = onSelect; this.onRemoveAll = onRemoveAll; this.onReorder = onReorder; this.queue = queue; this.onMoveUp = onMoveUp; this.onMoveDown = onMoveDown; this.onPlayNext = onPlayNext; this.onDrag = onDrag; }
    @Override public Object c(Object p0, Object p1, Object p2) {
        androidx.compose.foundation.layout.b_2 $this$PullToRefreshBox = (androidx.compose.foundation.layout.b_2) p0;
        M.p_2 $composer = (M.p_2) p1;
        int $changed = ((Number) p2).intValue();
        G3.l_2.e($this$PullToRefreshBox, "$this$PullToRefreshBox");
        // The body is skipped only when the change flags mask to 16 and y() is true.
        if (($changed & 17) != 16 || !$composer.y()) {
            // Every case opens a group with its own key through R and closes it with p(false)
            // before leaving. Keys must stay distinct and the calls must stay paired.
            switch (this.tab.ordinal()) {
                case 0:
                    $composer.R(1543258863);
                    ProgressSection.PendingSection(this.viewModel, this.pendingItems, this.pendingContent, $composer, 0);
                    $composer.p(false);
                    break;
                case 1:
                    $composer.R(1543256268);
                    ProgressSection.ItemsSection(this.viewModel, this.items, this.headerContent, $composer, 0);
                    $composer.p(false);
                    break;
                case 2:
                    $composer.R(1543261563);
                    r4.ComposeSupport.TrackList(this.viewModel, this.tracks, this.selectedId, this.onSelect, this.onRemoveAll, this.onReorder, $composer, 0);
                    $composer.p(false);
                    break;
                case 3:
                    $composer.R(1543266844);
                    QueueSection.QueueList(this.queue, this.onMoveUp, this.onMoveDown, this.onPlayNext, $composer, 0);
                    $composer.p(false);
                    break;
                case 4: {
                    $composer.R(596901393);
                    // Favourites are refiltered from tracks on every pass. Only tracks whose state
                    // matches "favorited" are kept.
                    List fav = new ArrayList();
                    for (Object element : this.tracks) {
                        if (G3.l_2.a(((TrackEntity) element).getState(), "favorited")) { fav.add(element); }
                    }
                    // An empty filter shows the hint box instead of an empty track list.
                    if (fav.isEmpty()) {
                        $composer.R(597017798);
                        // Full-size box holding the empty hint
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                        v0.G measurePolicy = t.o_2.e(Y.b_2.m, false);
                        int compositeKeyHash = $composer.P;
                        M.l0_2 localMap = $composer.m();
                        Y.q_2 boxModifier = Y.a_2.d($composer, fillMaxSize);
                        x0.n_2 factory = x0.i_2.b;
                        $composer.V();
                        if ($composer.O) {
                            $composer.l(factory);
                        } else {
                            $composer.e0();
                        }
                        M.d_2.Q(x0.i_2.e, $composer, measurePolicy);
                        M.d_2.Q(x0.i_2.d, $composer, localMap);
                        x0.h_2 setCompositeKeyHash = x0.i_2.f;
                        if ($composer.O || !G3.l_2.a($composer.H(), compositeKeyHash)) {
                            d.b_2.k(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        M.d_2.Q(x0.i_2.c, $composer, boxModifier);
                        I.D1_2.b("Nothing favorited yet.", null, ColorTokens.textMuted, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
                        // p(true) closes the box started after V(), and p(false) closes the
                        // 597017798 group.
                        $composer.p(true);
                        $composer.p(false);
                    } else {
                        $composer.R(597241029);
                        $composer.R(1543290930);
                        F3.e_2 onDrag = this.onDrag;
                        // The cached ListAction is rebuilt when either check on onDrag or fav is
                        // true, or when nothing is cached yet.
                        boolean invalid = $composer.f(onDrag) | $composer.h(fav);
                        Object remembered = $composer.H();
                        if (invalid || remembered == M.l_2.a) {
                            remembered = new ListAction(onDrag, 3, fav);
                            $composer.b0(remembered);
                        }
                        F3.c_2 onDragStart = (F3.c_2) remembered;
                        $composer.p(false);
                        // In this tab, the slot that case 2 fills with onRemoveAll gets the
                        // ListAction bound to fav.
                        r4.ComposeSupport.TrackList(this.viewModel, fav, this.selectedId, this.onSelect, onDragStart, this.onReorder, $composer, 0);
                        $composer.p(false);
                    }
                    // Closes the 596901393 group. Each branch has already closed its own groups.
                    $composer.p(false);
                    break;
                }
                case 5: {
                    $composer.R(1543296384);
                    List sus = new ArrayList();
                    // Same filter as the favourites tab, keyed on "disliked". An empty result is
                    // passed on as is, with no hint.
                    for (Object element : this.tracks) {
                        if (G3.l_2.a(((TrackEntity) element).getState(), "disliked")) { sus.add(element); }
                    }
                    $composer.R(1543301542);
                    boolean invalid = $composer.h(this.viewModel);
                    Object remembered = $composer.H();
                    if (invalid || remembered == M.l_2.a) {
                        // The handler is kept across passes until the viewModel check reports a
                        // change.
                        remembered = new LibraryActionsRef(this.viewModel, 3);
                        $composer.b0(remembered);
                    }
                    F3.c_2 onDrainQuarantine = (F3.c_2) remembered;
                    $composer.p(false);
                    r4.ComposeSupport.DislikedTracksList(this.viewModel, (ArrayList) sus, onDrainQuarantine, $composer, 0);
                    $composer.p(false);
                    break;
                }
                // An ordinal outside 0..5 closes its group and then throws C0.e_2.
                default:
                    $composer.R(1543256160);
                    $composer.p(false);
                    throw new C0.e_2();
            }
        } else {
            $composer.M();
        }
        return t3.z_2.a;
    }
}
