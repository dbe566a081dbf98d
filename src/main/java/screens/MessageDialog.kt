package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Missing from the tree: the message dialog's body (J38), which DialogContent 1 restarts (the files reach
 * it as I3.a_2.d, an app composable R8 put in a facade): the title over the body on a surface.
 */
@Composable
fun MessageDialog(title: String, body: String) {
    Surface(shape = RoundedCornerShape(16.dp), modifier = Modifier.widthIn(max = 360.dp).padding(24.dp)) {
        Column(Modifier.padding(20.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(body, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
