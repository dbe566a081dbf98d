package app.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.library.LibraryViewModel
import app.ui.library.AlbumActionFactory
import app.ui.library.ComposableLambdaHolderB
import app.ui.library.ViewModelAction

/**
 * Missing from the tree: the notifications inbox (LibraryContent's Notifications branch, through
 * StateCollector.showNotifications), written over its present pieces: the back icon
 * (ComposableLambdaHolderB.backButtonPlainLambda), "Mark all read" (ViewModelAction 2) and the list
 * (AlbumActionFactory 4: ListItemContent 1's rows, a tap handled by NotificationHandler, which marks it read;
 * an open device request opens Devices, an app update [onAppUpdate]).
 */
@Composable
fun NotificationsScreen(viewModel: LibraryViewModel, onBack: () -> Unit, onOpenDevices: () -> Unit, onAppUpdate: () -> Unit) {
    val notifications = viewModel.notifications.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Row(Modifier.fillMaxWidth().padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { ComposableLambdaHolderB.backButtonPlainLambda.invoke(currentComposer, 0) }
                Text("Notifications", Modifier.weight(1f), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                @Suppress("UNCHECKED_CAST")
                TextButton(onClick = ViewModelAction(viewModel, 2) as () -> Unit) {
                    ComposableLambdaHolderB.markAllReadLambda.invoke(this, currentComposer, 0)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (AlbumActionFactory(notifications as M.a0_2, viewModel, onOpenDevices as F3.a_2, onAppUpdate as F3.a_2, 4) as (LazyListScope) -> Unit)(this)
    }
}
