/*
 * Draws a rounded card that lists the libraries one may view, with one row per entry, then a
 * divider and a Settings action. Each row shows a circle filled with the entry's accent color and
 * holding its initial, then the name, and a "Showing" tag on the active entry. The active row is
 * the only one that can't be tapped. The card keeps no state of its own and only reports taps
 * through its two callbacks.
 */
package app.ui.library

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AccentColor
import app.ui.theme.CardBackground
import app.ui.theme.DividerColor
import app.ui.theme.contentColorOn
import com.welrolia.music.data.remote.LibraryChoiceDto

@Composable
fun LibraryChoiceContent(
    libraries: List<LibraryChoiceDto>,
    onSettingsClick: () -> Unit,
    onChoiceSelected: (LibraryChoiceDto) -> Unit,
) {
    Surface(shape = RoundedCornerShape(20.dp), color = CardBackground) {
        Column(modifier = Modifier.padding(vertical = 10.dp)) {
            Text(
                text = "Whose library?",
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The accent string is parsed as an Android color string. A null or unparseable value
            // falls back to the theme's primary color instead of throwing.
            libraries.forEach { dto ->
                val accent = dto.accent?.let { hex ->
                    runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrNull()
                } ?: MaterialTheme.colorScheme.primary
                // The active entry's row is still drawn, but its clickable is disabled, so picking
                // the library already shown never calls onChoiceSelected.
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(enabled = !dto.active) {
                        onChoiceSelected(dto)
                    }.padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier.size(36.dp).clip(CircleShape).background(accent),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The initial comes from displayName, or username when that is null, after
                        // trimming. For example, "  rosa" gives "R", and a blank name gives "?".
                        Text(
                            text = (dto.displayName ?: dto.username).trim().firstOrNull()?.toString()?.uppercase() ?: "?",
                            color = contentColorOn(accent),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // The weight gives the name all the width left after the circle, which pushes
                    // the tag to the row's end.
                    Text(
                        text = dto.displayName ?: dto.username,
                        modifier = Modifier.weight(1f).padding(start = 14.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 16.sp,
                    )
                    if (dto.active) Text(text = "Showing", color = AccentColor, fontSize = 12.sp)
                }
            }
            Divider(modifier = Modifier.padding(vertical = 6.dp), color = DividerColor)
            // The full-width Settings line stays clickable whichever library is active.
            Text(
                text = "Settings",
                modifier = Modifier.fillMaxWidth().clickable(onClick = onSettingsClick)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                color = AccentColor,
                fontSize = 14.sp,
            )
        }
    }
}
