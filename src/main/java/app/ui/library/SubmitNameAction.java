/*
 * Confirm handler for a name dialog: b() first writes false to the shared dialog state, then
 * builds one task from the captured view model, artist id and name. When $isNew is set, the task
 * is a FollowToggleTask; otherwise it is a FollowArtist. The task goes to Q3.z_2.t along with the
 * value androidx.lifecycle.P_2.g returns for the view model.
 */
package app.ui.library;

import app.library.FollowArtist;
import app.library.FollowToggleTask;
import app.library.LibraryViewModel;

public final class SubmitNameAction implements F3.a_2 {
    public final Long $artistId;
    public final String $defaultName;
    public final boolean $isNew;
    public final String $name;
    public final M.a0_2 $showDialog$delegate;
    public final LibraryViewModel $viewModel;

    public SubmitNameAction(boolean isNew, LibraryViewModel viewModel, String name, Long artistId, String defaultName, M.a0_2 showDialog) {
        this.$isNew = isNew;
        this.$viewModel = viewModel;
        this.$name = name;
        this.$artistId = artistId;
        this.$defaultName = defaultName;
        this.$showDialog$delegate = showDialog;
    }

    @Override
    public final Object b() {
        // The dialog state is cleared before either branch runs, so the dialog closes whichever
        // task is started.
        this.$showDialog$delegate.setValue(Boolean.FALSE);
        if (this.$isNew) {
            G3.l_2.e(this.$name, "name");
            Q3.z_2.t(androidx.lifecycle.P_2.g(this.$viewModel), null, null, new FollowToggleTask(this.$artistId, this.$viewModel, this.$name, null), 3);
        } else {
            G3.l_2.e(this.$name, "name");
            // Only this branch uses $defaultName; the FollowToggleTask branch does not use it.
            Q3.z_2.t(androidx.lifecycle.P_2.g(this.$viewModel), null, null, new FollowArtist(this.$viewModel, this.$artistId, this.$name, this.$defaultName, null), 3);
        }
        return t3.z_2.a;
    }
}
