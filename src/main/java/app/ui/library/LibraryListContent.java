/*
 * Builds the library screen's LazyColumn as a fixed, unkeyed sequence of entries. A header from
 * SettingsItemsContent comes first, then an optional track list. After that come
 * TrackListSingletons entries mixed with content entries for the quarantine, quality, account,
 * download, auxiliary, update and connect parts, ending with a footer. Only the track list and the
 * auxiliary block are conditional, and both read their state value when invoke runs.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.library.ui.ItemIndexFunction;

import java.util.List;

public final class LibraryListContent implements F3.c_2 {
    public final LibraryViewModel viewModel;
    public final F3.a_2 header;
    public final M.a0_2 tracks;
    public final F3.a_2 primarySection;
    public final M.a0_2 downloadsState;
    public final M.a0_2 syncedState;
    public final F3.a_2 signedInState;
    public final F3.a_2 secondarySection;
    public final M.a0_2 connectState;
    public final M.a0_2 downloadedCount;
    public final M.a0_2 showAuxiliary;
    public final F3.a_2 auxiliaryContent;
    public final M.a0_2 connectAction;
    public final F3.a_2 footer;

    /**
     * Constructor order differs from the field order: header and tracks come before viewModel.
     */
    public LibraryListContent(F3.a_2 header, M.a0_2 tracks, LibraryViewModel viewModel, F3.a_2 primarySection, M.a0_2 downloadsState, M.a0_2 syncedState, F3.a_2 signedInState, F3.a_2 secondarySection, M.a0_2 connectState, M.a0_2 downloadedCount, M.a0_2 showAuxiliary, F3.a_2 auxiliaryContent, M.a0_2 connectAction, F3.a_2 footer) {
        this.header = header;
        this.tracks = tracks;
        this.viewModel = viewModel;
        this.primarySection = primarySection;
        this.downloadsState = downloadsState;
        this.syncedState = syncedState;
        this.signedInState = signedInState;
        this.secondarySection = secondarySection;
        this.connectState = connectState;
        this.downloadedCount = downloadedCount;
        this.showAuxiliary = showAuxiliary;
        this.auxiliaryContent = auxiliaryContent;
        this.connectAction = connectAction;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object receiver) {
        u.h_2 LazyColumn = (u.h_2) receiver;
        G3.l_2.e(LazyColumn, "$this$LazyColumn");
        // i is 3, the same value passed literally to the other entries, so every entry here is
        // added with that trailing 3.
        int i = 3;
        u.h_2.f(LazyColumn, null, new U.a_2(1442524490, new SettingsItemsContent(2, this.header), true), 3);
        // The track list block is only shown when there is more than one entry
        if (((List) this.tracks.getValue()).size() > 1) {
            // With two tracks, an opening singleton, a two-row block keyed through
            // ItemKeySelector(9) and a closing singleton are added; with one track or none, all of
            // it is skipped and TrackListSingletons.lambda$1020675779 follows the header directly.
            u.h_2.f(LazyColumn, null, TrackListSingletons.lambda$minus430077540, i);
            List list = (List) this.tracks.getValue();
            ItemKeySelector keySelector = new ItemKeySelector(9);
            LibraryViewModel libraryViewModel = this.viewModel;
            // Rows get only the view model and the list, none of the section callbacks.
            LazyColumn.g(list.size(), new CompositeLambda(keySelector, 14, list), new ItemIndexFunction(list, 22), new U.a_2(-632812321, new TrackListItemContent(4, libraryViewModel, list), true));
            u.h_2.f(LazyColumn, null, TrackListSingletons.lambda$minus1923881407, i);
        }
        u.h_2.f(LazyColumn, null, TrackListSingletons.lambda$1020675779, i);
        u.h_2.f(LazyColumn, null, new U.a_2(-451602814, new QuarantineItemsContent(this.viewModel, this.primarySection, 0), true), 3);
        u.h_2.f(LazyColumn, null, TrackListSingletons.lambda$minus1680144441, i);
        // QualitySettingsItem kinds 1, 2 and 3 each pair the view model with a different state:
        // downloadsState, syncedState and connectState.
        u.h_2.f(LazyColumn, null, new U.a_2(-1802012924, new QualitySettingsItem(1, this.downloadsState, this.viewModel), true), 3);
        u.h_2.f(LazyColumn, null, new U.a_2(-329734331, new QualitySettingsItem(2, this.syncedState, this.viewModel), true), 3);
        u.h_2.f(LazyColumn, null, new U.a_2(1142544262, new SettingsItemsContent(3, this.signedInState), true), 3);
        u.h_2.f(LazyColumn, null, TrackListSingletons.lambda$minus157889533, i);
        u.h_2.f(LazyColumn, null, new U.a_2(-207865848, new QuarantineItemsContent(this.viewModel, this.secondarySection, 1), true), 3);
        u.h_2.f(LazyColumn, null, new U.a_2(1264412745, new QualitySettingsItem(3, this.connectState, this.viewModel), true), 3);
        u.h_2.f(LazyColumn, null, TrackListSingletons.lambda$1310750620, i);
        // downloadedCount is read as a Number by SectionItemContent kind 0, which shows it as an
        // info row followed by a fixed note.
        u.h_2.f(LazyColumn, null, new U.a_2(1314389060, new SectionItemContent(this.downloadedCount, 0), true), 3);
        // When showAuxiliary is false, both its singleton and the auxiliary content are left out;
        // no other entry depends on it.
        if (((Boolean) this.showAuxiliary.getValue()).booleanValue()) {
            u.h_2.f(LazyColumn, null, TrackListSingletons.lambda$minus1508299643, i);
            u.h_2.f(LazyColumn, null, new U.a_2(-1903135213, new SettingsItemsContent(0, this.auxiliaryContent), true), 3);
        }
        u.h_2.f(LazyColumn, null, TrackListSingletons.lambda$1436257543, i);
        u.h_2.f(LazyColumn, null, new U.a_2(-36021050, new UpdateSectionContent(this.viewModel, 1), true), 3);
        u.h_2.f(LazyColumn, null, TrackListSingletons.lambda$minus203269787, i);
        // connectAction feeds SectionItemContent kinds 1 and 2, so it must hold a LibraryUiState,
        // from which those kinds read syncedTracks and username.
        u.h_2.f(LazyColumn, null, new U.a_2(-1386431160, new SectionItemContent(this.connectAction, 1), true), 3);
        u.h_2.f(LazyColumn, null, new U.a_2(85847433, new SectionItemContent(this.connectAction, 2), true), 3);
        u.h_2.f(LazyColumn, null, new U.a_2(1558126026, new UpdateSectionContent(this.viewModel, 2), true), 3);
        u.h_2.f(LazyColumn, null, new U.a_2(-1264562677, new SettingsItemsContent(1, this.footer), true), 3);
        return t3.z_2.a;
    }
}
