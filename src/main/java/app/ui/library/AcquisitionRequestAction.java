/*
 * A zero-argument callback that acts on the acquisition request held in dto, with classId choosing
 * the action. With classId 0 it rebuilds a GetRequestBody from the dto's kind, external id,
 * artist, title, album and cover URL and passes it to the view model's submitRequest. Any other
 * classId builds a RemoveAcquisitionRequest for the dto's id and hands it to Q3.z_2.t together
 * with a value derived from the view model. Both branches return Unit.INSTANCE.
 */
package app.ui.library;

import app.library.LibraryViewModel;
import app.library.RemoveAcquisitionRequest;
import com.welrolia.music.data.remote.AcquisitionRequestDto;
import com.welrolia.music.data.remote.GetRequestBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AcquisitionRequestAction implements Function0 {
    public final int classId;
    public final LibraryViewModel viewModel;
    public final AcquisitionRequestDto dto;

    public AcquisitionRequestAction(LibraryViewModel libraryViewModel, AcquisitionRequestDto acquisitionRequestDto, int classId) {
        this.classId = classId;
        this.viewModel = libraryViewModel;
        this.dto = acquisitionRequestDto;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The dto's own id is not copied into the body; only the other branch reads it.
                GetRequestBody getRequestBody = new GetRequestBody(this.dto.getKind(), this.dto.getDeezerId(), this.dto.getArtist(), this.dto.getTitle(), this.dto.getAlbum(), this.dto.getCoverUrl());
                this.viewModel.submitRequest(getRequestBody);
                return Unit.INSTANCE;
            default:
                long id = this.dto.getId();
                LibraryViewModel libraryViewModel2 = this.viewModel;
                Q3.z_2.t(androidx.lifecycle.P_2.g(libraryViewModel2), null, null, new RemoveAcquisitionRequest(libraryViewModel2, id, null), 3);
                return Unit.INSTANCE;
        }
    }
}
