package app.ui.library;

import app.library.LibraryViewModel;

/**
 * Missing from the first commit: the quarantine review's reason header as ScreenListLambda hands it to
 * LazyListScope.item (count, view model, reason): the item content draws TitledCountItem.kt's row
 * ("Reason · N" with its two buttons).
 */
public final class TitledCountItem implements kotlin.jvm.functions.Function3 {
    public final int count;
    public final LibraryViewModel viewModel;
    public final String reason;

    public TitledCountItem(int count, LibraryViewModel viewModel, String reason) {
        this.count = count;
        this.viewModel = viewModel;
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        TitledCountItemKt.TitledCountItem((androidx.compose.foundation.lazy.LazyItemScope) scope, reason, count, viewModel,
                (androidx.compose.runtime.Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
