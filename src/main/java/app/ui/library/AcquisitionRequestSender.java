/*
 * A zero-argument callback that produces a request body when it runs, not when it is built. On
 * invoke it calls sendAction, casts the result to GetRequestBody and passes it to the view model's
 * submitRequest, so the body reflects whatever sendAction returns at that moment. Both classId
 * branches do the same thing.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import com.welrolia.music.data.remote.GetRequestBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AcquisitionRequestSender implements Function0 {
    public final int classId;
    public final LibraryViewModel viewModel;
    public final Function0 sendAction;

    public AcquisitionRequestSender(LibraryViewModel libraryViewModel, Function0 function0, int classId) {
        this.classId = classId;
        this.viewModel = libraryViewModel;
        this.sendAction = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // sendAction must return a GetRequestBody or null; any other type throws
                // ClassCastException at this cast.
                GetRequestBody getRequestBody = (GetRequestBody) this.sendAction.invoke();
                this.viewModel.submitRequest(getRequestBody);
                return Unit.INSTANCE;
            default:
                GetRequestBody getRequestBody2 = (GetRequestBody) this.sendAction.invoke();
                this.viewModel.submitRequest(getRequestBody2);
                return Unit.INSTANCE;
        }
    }
}
