package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.library.LibraryViewModel
import app.library.MarkAllNotificationsRead
import app.ui.library.ComposableLambdaHolderB
import app.ui.library.NotificationHandler
import kotlinx.coroutines.launch
import r4.backLine

/**
 * Missing from the tree: the notifications inbox (LibraryContent's Notifications branch, through
 * StateCollector.showNotifications), written from its present pieces: "Mark all read" (ViewModelAction 2),
 * one row per notification (ListItemContent 1: an unread dot, the title bold while unread, the body,
 * "Handled" once resolved), a tap handled by NotificationHandler (marks it read; an open device request
 * opens Devices, an app update [onAppUpdate]).
 */
@Composable
fun NotificationsScreen(viewModel: LibraryViewModel, onBack: () -> Unit, onOpenDevices: () -> Unit, onAppUpdate: () -> Unit) {
    val notifications by viewModel.notifications.collectAsState()
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Row(Modifier.fillMaxWidth().padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                backLine(onBack)
                Text("Notifications", Modifier.weight(1f), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                TextButton(onClick = { viewModel.viewModelScope.launch { MarkAllNotificationsRead(viewModel, null).invoke(this) } }) {
                    ComposableLambdaHolderB.markAllReadLambda.invoke(this, currentComposer, 0)
                }
            }
        }
        items(notifications, key = { it.id }) { n ->
            Row(
                Modifier.fillMaxWidth()
                    .clickable { NotificationHandler(viewModel, n, onOpenDevices as F3.a_2, onAppUpdate as F3.a_2).invoke() }
                    .padding(horizontal = 20.dp, vertical = 10.dp),
            ) {
                Box(Modifier.padding(top = 6.dp, end = 10.dp).size(8.dp).clip(CircleShape)
                    .background(if (n.read) Color.Transparent else MaterialTheme.colorScheme.primary))
                Column(Modifier.weight(1f)) {
                    Text(n.title, fontWeight = if (n.read) FontWeight.Normal else FontWeight.Bold)
                    Text(n.body, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    if (n.resolved) Text("Handled", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}
