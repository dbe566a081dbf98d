/*
 * Handles a tap on a notification. b() first hands a MarkNotificationRead job for the notification
 * id to Q3.z_2.t together with P_2.g(viewModel). It then may run a callback according to the
 * notification kind.
 */
package app.ui.library;

import F3.a_2;
import G3.l_2;
import androidx.lifecycle.P_2;
import app.library.LibraryViewModel;
import app.library.MarkNotificationRead;
import com.welrolia.music.data.remote.NotificationDto;
import t3.z_2;

public final class NotificationHandler implements a_2 {

    public final LibraryViewModel viewModel;
    public final NotificationDto notification;
    public final a_2 onDeviceRequest;
    public final a_2 onAppUpdate;

    public NotificationHandler(final LibraryViewModel viewModel, final NotificationDto notificationDto, final a_2 onDeviceRequest, final a_2 onAppUpdate) {
        super();
        this.viewModel = viewModel;
        this.notification = notificationDto;
        this.onDeviceRequest = onDeviceRequest;
        this.onAppUpdate = onAppUpdate;
    }

    @Override
    public final Object b() {
        final NotificationDto notification = this.notification;
        Q3.z_2.t(P_2.g(this.viewModel), null, null, new MarkNotificationRead(this.viewModel, notification.getId(), null), 3);
        // A device_request runs onDeviceRequest only while it is unresolved, so a resolved one is
        // still marked read but triggers nothing else.
        if (l_2.a(notification.getKind(), "device_request") && !notification.getResolved()) {
            this.onDeviceRequest.b();
        }
        // app_update is checked on its own, with no resolved test, after the device_request check.
        if (l_2.a(notification.getKind(), "app_update")) {
            this.onAppUpdate.b();
        }
        return z_2.a;
    }
}
