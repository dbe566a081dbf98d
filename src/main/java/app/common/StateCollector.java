package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import app.library.LibraryViewModel;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Missing from the tree: what LibraryContent calls on this name. {@code collect} is Compose's
 * collectAsState for a view-model flow (the current value, recomposing on change), in the form the
 * decompiled Java calls it; {@code showNotifications} is the notifications screen
 * (NotificationsScreen.kt).
 */
public final class StateCollector {
    private StateCollector() { }

    public static State collect(StateFlow flow, Composer composer) {
        // No coroutine context (default 1 of the $default mask): collected in the composition's own.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    public static void showNotifications(LibraryViewModel viewModel, Function0 onBack, Function0 onOpenDevices, Function0 onAppUpdate, Composer composer, int changed) {
        NotificationsScreenKt.NotificationsScreen(viewModel, onBack, onOpenDevices, onAppUpdate, composer, changed);
    }

    /** The Filled.Notifications icon once built (NotificationBadgeLambda builds it on first use and keeps it here). */
    public static l0.f_2 notificationsIcon;

    /** The count badge (NotificationBadge.kt), as the Java rows call it: count, changed flags, composer, modifier. */
    public static void NotificationBadge(int count, int changed, Composer composer, androidx.compose.ui.Modifier modifier) {
        NotificationBadgeKt.NotificationBadge(count, modifier, composer, 0);
    }
}
