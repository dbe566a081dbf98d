package lambdas

import com.welrolia.music.data.remote.AcquisitionRequestDto
import com.welrolia.music.data.remote.CatalogAlbumDto
import com.welrolia.music.data.remote.GetRequestBody

/**
 * Missing from the tree: R8 merged the app's no-argument lambdas with one capture into this class, told apart
 * by the number given to the constructor. Only the numbers the files in the build use:
 * 7 a request's progress as a fraction (the request row's bar); 8 the request body for a whole album ("Get").
 */
class MergedCapturingFunction0(private val id: Int, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        7 -> (value as AcquisitionRequestDto).progress / 100f
        8 -> (value as CatalogAlbumDto).let { GetRequestBody("album", it.deezerId, it.artist, null, it.album, it.coverUrl) }
        else -> throw IllegalStateException("MergedCapturingFunction0($id)")
    }
}
