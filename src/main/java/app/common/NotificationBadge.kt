package app.common

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Missing from the first commit: the count badge StateCollector.NotificationBadge draws (over the Home
 * bell, NotificationBadgeLambda; beside the Settings "Review set-aside tracks" row, QuarantineItemsContent).
 */
@Composable
fun NotificationBadge(count: Int, modifier: Modifier) {
    Badge(modifier) { Text(count.toString()) }
}
