package W

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Library code under R8's name: the offset lambda of slideInVertically (1) and slideOutVertically (2),
 * which the files build by hand (Slide(W.c_2(kind, offsetY), spec)): the content moves vertically by
 * offsetY(its height), horizontally not at all. Both kinds compute the same.
 */
class c_2(@Suppress("unused") private val kind: Int, private val offsetY: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, offsetY(size.height))
}
