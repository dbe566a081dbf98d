package app.ui.library;

import app.library.LibraryViewModel;
import app.ops.ui.OpsUi;
import app.devices.DevicesPane;
import r4.ComposeSupport;
import r4.SelectionSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders one of four screens with the same view model and action. Kind 0 gives the devices, 1
 * ops, 2 review, and any other value the devices.
 */
public final class PlaylistSectionRenderer implements Function2 {
   public final int kind;
   public final LibraryViewModel viewModel;
   public final Function0 onAction;
   public final int changed;

   public PlaylistSectionRenderer(LibraryViewModel viewModel, Function0 onAction, int changed, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.onAction = onAction;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int kind = this.kind;
      M.p_2 composer = (M.p_2) o;
      switch (kind) {
      case 0:
         // Bit 0 of the captured changed is forced on before M.d_2.U. The o1 argument is never
         // read.
         int updatedChanged = M.d_2.U(this.changed | 1);
         DevicesPane.showDevices(this.viewModel, this.onAction, composer, updatedChanged);
         break;
      case 1:
         updatedChanged = M.d_2.U(this.changed | 1);
         OpsUi.OpsScreen(this.viewModel, (functions.Callback) this.onAction, composer, updatedChanged);
         break;
      case 2:
         updatedChanged = M.d_2.U(this.changed | 1);
         ComposeSupport.ReviewScreen(this.viewModel, (F3.a_2) this.onAction, composer, updatedChanged);
         break;
      default:
         updatedChanged = M.d_2.U(this.changed | 1);
         DevicesPane.showDevices(this.viewModel, this.onAction, composer, updatedChanged);
      }

      return Unit.INSTANCE;
   }
}
