package app.ui.library

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.library.ArtworkSize
import artwork.Artwork
import app.library.LibraryViewModel
import app.library.ui.TrackInfoLambda
import com.welrolia.music.data.local.TrackEntity

/**
 * The expanded player (TrackVisibilityContent's full player; its restart twin TrackRowContent2
 * has the same parameters). [shuffle] and [repeat] are the controller's isBusyState and
 * isSeekingState. The callbacks come in TrackVisibilityContent's order: collapse, play/pause,
 * next, previous, seek, rate, shuffle, repeat, open the queue, open the output picker. The Close,
 * Audio output, Previous and Next icons are the first commit's slot contents (ComposableLambdaHolderC),
 * play/pause, shuffle and repeat PlaybackIconLambda 2-4, the thumbs TrackInfoLambda 1 and 2.
 */
@Composable
fun ExpandedPlayer(
    viewModel: LibraryViewModel,
    track: TrackEntity,
    playing: Boolean,
    position: Long,
    duration: Long,
    shuffle: Boolean,
    repeat: Boolean,
    queue: List<*>,
    onCollapse: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onSeek: (Long) -> Unit,
    onRate: (String) -> Unit,
    onShuffle: () -> Unit,
    onRepeat: () -> Unit,
    onQueue: () -> Unit,
    onOutput: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // While the slider is held it shows the finger's fraction; SeekAction sends it on release.
    var dragging by remember { mutableStateOf(false) }
    var dragFraction by remember { mutableFloatStateOf(0f) }
    val fraction = when {
        dragging -> dragFraction
        duration > 0 -> (position.toFloat() / duration).coerceIn(0f, 1f)
        else -> 0f
    }
    Column(
        Modifier.fillMaxSize()
            .graphicsLayer { translationY = dragOffset.floatValue.coerceAtLeast(0f) }
            .background(colors.background)
            .pointerInput(onCollapse) { DragDismissGesture(onCollapse, dragOffset) }
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onCollapse) {
                ComposableLambdaHolderC.closeIconLambda.invoke(currentComposer, 0)
            }
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onQueue) {
                Icon(PlayerIcons.queueMusic, "Queue", Modifier.size(22.dp), tint = colors.onBackground)
            }
            IconButton(onClick = onOutput) {
                ComposableLambdaHolderC.audioOutputLambda.invoke(currentComposer, 0)
            }
        }
        // The artwork takes the room the controls leave, square, up to the full width.
        Artwork(viewModel, track.id, Modifier.padding(vertical = 16.dp).weight(1f).aspectRatio(1f, matchHeightConstraintsFirst = true), 12, 0, ArtworkSize.FULL)
        Text(track.title, fontSize = 22.sp, color = colors.onBackground, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text(track.artist, fontSize = 15.sp, color = colors.onBackground.copy(alpha = 0.7f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(20.dp))
        Slider(
            value = fraction,
            onValueChange = { dragging = true; dragFraction = it },
            onValueChangeFinished = {
                // Built on release, so it carries the last fraction the drag reached.
                (SeekAction(onSeek as F3.c_2, dragFraction, duration, { done: Any? -> dragging = done as Boolean } as F3.c_2) as () -> Unit)()
            },
            modifier = Modifier.fillMaxWidth(),
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(clock(if (dragging) (dragFraction * duration).toLong() else position), fontSize = 12.sp, color = colors.onBackground)
            Text(clock(duration), fontSize = 12.sp, color = colors.onBackground)
        }
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onShuffle) { (PlaybackIconLambda(3, shuffle) as (Composer, Int) -> Unit)(currentComposer, 0) }
            IconButton(onClick = onPrevious) {
                ComposableLambdaHolderC.skipPreviousLambda.invoke(currentComposer, 0)
            }
            IconButton(onClick = onPlayPause, modifier = Modifier.size(64.dp)) {
                (PlaybackIconLambda(2, playing) as (Composer, Int) -> Unit)(currentComposer, 0)
            }
            IconButton(onClick = onNext) {
                ComposableLambdaHolderC.skipNextLambda.invoke(currentComposer, 0)
            }
            IconButton(onClick = onRepeat) { (PlaybackIconLambda(4, repeat) as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // RatingToggleAction: the set rating again goes back to "neutral".
            IconButton(onClick = RatingToggleAction(onRate as F3.c_2, track, 0) as () -> Unit) {
                (TrackInfoLambda(track, 1) as (Composer, Int) -> Unit)(currentComposer, 0)
            }
            IconButton(onClick = RatingToggleAction(onRate as F3.c_2, track, 1) as () -> Unit) {
                (TrackInfoLambda(track, 2) as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
        Spacer(Modifier.height(16.dp))
        if (queue.size > 1) {
            Text("${queue.size} in the queue", fontSize = 12.sp, color = colors.onBackground.copy(alpha = 0.6f))
        }
    }
}

/** m:ss, e.g. 215500 ms gives 3:35. */
private fun clock(ms: Long): String {
    val seconds = (ms / 1000).coerceAtLeast(0)
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

/**
 * A track's full-size cover in [modifier], the surface colour until it loads, as the expanded player draws it:
 * the app composable ComposableDispatchLambda 4 restarts (named there as b_2.b, the facade R8 made of the expanded
 * player's pieces; reading LOW: nothing in the files calls it).
 */
@Composable
fun PlayerArtwork(viewModel: LibraryViewModel, track: TrackEntity, modifier: Modifier) {
    Artwork(viewModel, track.id, modifier, 0, 0, ArtworkSize.FULL)
}
