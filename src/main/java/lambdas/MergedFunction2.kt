package lambdas

import androidx.compose.runtime.saveable.SaverScope
import com.welrolia.music.data.remote.AcquisitionRequestDto
import com.welrolia.music.data.remote.CatalogAlbumDto
import com.welrolia.music.data.remote.CatalogArtistDto
import com.welrolia.music.data.remote.CatalogTrackDto

/**
 * Missing from the tree: R8 merged the app's two-argument lambdas into this class, told apart by the number
 * given to the constructor. Only the numbers the files in the build use:
 * 7 the shell's back stack as it is saved (a plain list of its routes; MergedFunction1(14) restores it);
 * 10-13 the Get screen's list keys, from (index, item): a request, a catalog artist, album, track;
 * 8 the catalogue album's track list key (ScreenListLambda mode 0), from (index, track).
 */
class MergedFunction2(private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        7 -> { p1 as SaverScope; ArrayList(p2 as List<*>) }
        8 -> "track-" + (p2 as CatalogTrackDto).deezerId
        10 -> "request-" + (p2 as AcquisitionRequestDto).id
        11 -> "artist-" + (p2 as CatalogArtistDto).deezerId
        12 -> "album-" + (p2 as CatalogAlbumDto).deezerId
        13 -> "track-" + (p2 as CatalogTrackDto).deezerId
        else -> throw IllegalStateException("MergedFunction2($id)")
    }
}
