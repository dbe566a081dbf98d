/*
 * Serves four roles chosen by mode: filling a lazy list from a list held in stateHolder, handling
 * a new query string, switching library by id, and filling a lazy list with one header and row
 * group per quarantine reason. stateHolder holds a different value type in each mode: a List, a
 * String, a Boolean and a QuarantineDto. The view model is passed to every row content lambda and
 * to each DebouncedSearch or SwitchLibrary it builds. Query and library changes hand new work on
 * viewModelScope to Q3.z_2.t instead of doing it inline.
 */
package app.ui.library;

import contenttypes.ClickFactory;
import app.library.DebouncedSearch;
import app.library.LibraryViewModel;
import app.library.SwitchLibrary;
import app.library.ui.ItemIndexFunction;
import app.support.ItemFactoryLambda;
import app.support.RememberHelper;
import com.welrolia.music.data.remote.CatalogDto;
import com.welrolia.music.data.remote.QuarantineDto;
import com.welrolia.music.data.remote.QuarantineItemDto;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScreenListLambda implements Function1 {
    public final int mode;
    /**
     * Typed M.a0_2, but mode 3 and above cast it to M.Q0_2, so those modes need an instance of
     * that type.
     */
    public final M.a0_2 stateHolder;
    public final LibraryViewModel viewModel;

    public ScreenListLambda(int mode, M.a0_2 stateHolder, LibraryViewModel viewModel) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
    }

    /**
     * Always sets mode 1, the query handler.
     */
    public ScreenListLambda(LibraryViewModel viewModel, M.a0_2 stateHolder) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0:
                {
                    u.h_2 receiver = (u.h_2) p0;
                    Intrinsics.checkNotNullParameter(receiver, "$this$LazyColumn");
                    // Read once per invoke. The same list object is given to the content selector,
                    // the index function and the row factory, and its size fixes the row count.
                    List items = (List) this.stateHolder.getValue();
                    lambdas.MergedFunction2 keySelector = new lambdas.MergedFunction2(8);
                    int size = items.size();
                    ItemFactoryLambda contentSelector = new ItemFactoryLambda(keySelector, 28, items);
                    ItemIndexFunction selector = new ItemIndexFunction(items, 9);
                    TrackListItemContent factory = new TrackListItemContent(0, this.viewModel, items);
                    receiver.g(size, contentSelector, selector, new U.a_2(-1091073711, factory, true));
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    String it = (String) p0;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The new text is stored before any job work, so the state holds it even when
                    // no search starts.
                    this.stateHolder.setValue(it);
                    LibraryViewModel viewModel = this.viewModel;
                    Q3.g0_2 job = (Q3.g0_2) viewModel.getSyncJob();
                    // The previous sync job, if one exists, receives d(null) whichever branch
                    // follows. In the true branch below it is not replaced.
                    if (job != null) {
                        job.d(null);
                    }

                    // When N3.j_2.p0(it) is true, the catalog gets a freshly built CatalogDto,
                    // isSearching gets FALSE, and no new job is stored. Otherwise the result of
                    // Q3.z_2.t with a DebouncedSearch for this text becomes the new sync job.
                    if (N3.j_2.p0(it)) {
                        CatalogDto empty = new CatalogDto();
                        T3.f0_2 catalog = (T3.f0_2) viewModel.getCatalog();
                        catalog.j(null, empty);
                        Boolean bool = Boolean.FALSE;
                        T3.f0_2 loggedIn = (T3.f0_2) viewModel.isSearching();
                        loggedIn.j(null, bool);
                    } else {
                        viewModel.setSyncJob(Q3.z_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new DebouncedSearch(viewModel, it, null), 3));
                    }

                    return Unit.INSTANCE;
                }

            case 2:
                {
                    // Unboxes p0, so a null argument throws NullPointerException.
                    long libraryId = (Long) p0;
                    Boolean value = Boolean.FALSE;
                    // stateHolder is set to FALSE before the SwitchLibrary work is handed off.
                    this.stateHolder.setValue(value);
                    LibraryViewModel viewModel = this.viewModel;
                    Q3.z_2.t(ViewModelKt.getViewModelScope(viewModel), null, null, new SwitchLibrary(viewModel, libraryId, null), 3);
                    return Unit.INSTANCE;
                }

            default:
                {
                    u.h_2 receiver = (u.h_2) p0;
                    Intrinsics.checkNotNullParameter(receiver, "$this$LazyColumn");
                    M.Q0_2 state = (M.Q0_2) this.stateHolder;
                    // One header plus one row group is emitted per map entry, in the map's
                    // iteration order.
                    for (Map.Entry<String, Integer> entry : ((QuarantineDto) state.getValue()).getByReason().entrySet()) {
                        String reason = entry.getKey();
                        int count = ((Number) entry.getValue()).intValue();
                        // The key is built from the "hdr-" prefix and the reason, and the reason
                        // is unique per map entry.
                        String itemKey = RememberHelper.headerKey("hdr-", reason);
                        LibraryViewModel viewModel = this.viewModel;
                        TitledCountItem header = new TitledCountItem(count, viewModel, reason);
                        u.h_2.f(receiver, itemKey, new U.a_2(1242374409, header, true), 2);
                        // Items are re-read from the state and filtered for each entry, so the
                        // cost grows with reasons times items. Intrinsics.areEqual also lets a
                        // null reason match a null key.
                        Iterable allItems = ((QuarantineDto) state.getValue()).getItems();
                        ArrayList filtered = new ArrayList<>();
                        for (Object element : allItems) {
                            if (Intrinsics.areEqual(((QuarantineItemDto) element).getReason(), reason)) {
                                filtered.add(element);
                            }
                        }

                        ItemKeySelector keySelector = new ItemKeySelector(8);
                        // The row count is the filtered size, not the map count shown in the
                        // header. For example, with counts {a: 2, b: 1} and items with reasons a,
                        // b, a, group a gets the first and third items and group b gets the
                        // second.
                        int size = filtered.size();
                        CompositeLambda contentSelector = new CompositeLambda(keySelector, 13, filtered);
                        ClickFactory selector = new ClickFactory(7, filtered);
                        RequestListItemContent content = new RequestListItemContent(filtered, viewModel, 1);
                        receiver.g(size, contentSelector, selector, new U.a_2(-632812321, content, true));
                    }

                    return Unit.INSTANCE;
                }
        }
    }
}
