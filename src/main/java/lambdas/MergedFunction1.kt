package lambdas

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.mutableStateListOf
import app.ui.library.IntNegator
import app.ui.library.QuarterStepMapper

/**
 * Missing from the tree: R8 merged the app's one-argument lambdas into this class, told apart by the number
 * given to the constructor. Only the numbers the files in the build use:
 * 1 the serial-descriptor builder block that adds nothing (ComposeSupport.createDefaultDescriptor);
 * 14 the shell's back stack restored from its saved list; 15 the slide offset of the expanded player and
 * the queue overlay (a full height: they come in from below and leave downwards); 16 the mini player's progress
 * line's stop indicator (none is drawn);
 * 22 the shell's screen change: a quarter-width slide (QuarterStepMapper: deeper in from the right, back from the
 * left) under a short cross-fade;
 * 21 and 29 lazy-list keys (AlbumActionFactory): a track by its id, a pending device request by its id.
 * 28 the album screen's track keys (ListContent): a track by its id.
 * 17, 18 the library search results' list keys (CatalogSectionsLambda): an album (AlbumInfo), a track (TrackEntity).
 * 25 the Library's artist rows' keys, 26 and 27 the album tiles' and the artist page's album rows' keys
 * (TrackLazyContent, TrackListContent): an artist by its name, an album as 17.
 */
class MergedFunction1(private val id: Int) : F3.c_2 {
    override fun invoke(p1: Any?): Any? = when (id) {
        1 -> Unit
        14 -> mutableStateListOf<Any?>().apply { addAll(p1 as List<*>) }
        15 -> p1 as Int
        16 -> Unit
        21, 28 -> (p1 as com.welrolia.music.data.local.TrackEntity).id
        25 -> (p1 as app.library.ArtistInfo).name
        17, 26, 27 -> (p1 as app.library.AlbumInfo).let { "album-" + it.albumArtist + "/" + it.album }
        18 -> "track-" + (p1 as com.welrolia.music.data.local.TrackEntity).id
        22 -> (p1 as AnimatedContentTransitionScope<Pair<*, Int>>).run {
            val forward = IntNegator(targetState.second >= initialState.second)
            (slideInHorizontally(tween(220), QuarterStepMapper(forward, 0) as (Int) -> Int) + fadeIn(tween(220))) togetherWith
                (slideOutHorizontally(tween(220), QuarterStepMapper(forward, 1) as (Int) -> Int) + fadeOut(tween(120)))
        }
        29 -> (p1 as com.welrolia.music.data.remote.PendingRequestDto).id
        else -> throw IllegalStateException("MergedFunction1($id)")
    }
}
