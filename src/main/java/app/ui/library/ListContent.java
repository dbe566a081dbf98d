/*
 * Builds a LazyColumn made of one PlaylistHeader entry followed by one ListItemContent row per
 * item. The header receives the view model, the AlbumInfo, the column count, the full item list
 * and the header, action, footer and item callbacks.
 */
package app.ui.library;

import app.library.AlbumInfo;
import app.library.LibraryViewModel;
import app.library.ui.ItemIndexFunction;
import app.library.ui.ListItemContent;

import java.util.List;

public final class ListContent implements F3.c_2 {
    public final List items;
    public final LibraryViewModel viewModel;
    public final AlbumInfo headerState;
    public final int columns;
    public final F3.a_2 onHeader;
    public final F3.a_2 onAction;
    public final F3.a_2 onFooter;
    public final F3.c_2 onItem;
    public final Long durationMillis;
    public final F3.c_2 onClick;

    public ListContent(List items, LibraryViewModel viewModel, AlbumInfo headerState, int columns, F3.a_2 onHeader, F3.a_2 onAction, F3.a_2 onFooter, F3.c_2 onItem, Long durationMillis, F3.c_2 onClick) {
        this.items = items;
        this.viewModel = viewModel;
        this.headerState = headerState;
        this.columns = columns;
        this.onHeader = onHeader;
        this.onAction = onAction;
        this.onFooter = onFooter;
        this.onItem = onItem;
        this.durationMillis = durationMillis;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver) {
        u.h_2 LazyColumn = (u.h_2) receiver;
        G3.l_2.e(LazyColumn, "$this$LazyColumn");
        LibraryViewModel libraryViewModel = this.viewModel;
        AlbumInfo albumInfo = this.headerState;
        List list = this.items;
        F3.a_2 callback = this.onFooter;
        F3.c_2 itemHandler = this.onItem;
        // onItem reaches only the header, not the rows; rows get durationMillis and onClick
        // instead, so the two callbacks are separate paths.
        u.h_2.f(LazyColumn, null, new U.a_2(-429327544, new PlaylistHeader(libraryViewModel, albumInfo, this.columns, list, this.onHeader, this.onAction, callback, itemHandler), true), 3);
        lambdas.MergedFunction1 keySelector = new lambdas.MergedFunction1(28);
        // With an empty list the count is 0 and only the header entry remains; the key lambda, the
        // index function and the rows all close over the same list object.
        LazyColumn.g(list.size(), new A.U_2(keySelector, 25, list), new ItemIndexFunction(list, 7), new U.a_2(-632812321, new ListItemContent(list, this.durationMillis, this.onClick, 2), true));
        return t3.z_2.a;
    }
}
