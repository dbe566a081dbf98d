package app.browse

import m3.j0_2
import y1.E_2

// Resolves the requested items through the resolver.
class ListFetchTask(
    private val source: MediaItemResolver,
    private val filter: j0_2
) {

    /**
     * The result is untyped; callers must cast it themselves.
     */
    suspend operator fun invoke(): Any? =
        source.resolvePlayableItems(filter as List<E_2>)
}
