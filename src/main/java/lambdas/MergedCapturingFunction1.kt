package lambdas

/**
 * Missing from the tree: R8 merged the app's one-argument lambdas with one capture into this class, told apart
 * by the number given to the constructor. Only the numbers the files in the build use:
 * 5 the content type of a LazyColumn item of the Get screen's requests, 4 of the artist page's album rows
 * (TrackListContent) (none, as `items(list)` gives).
 */
class MergedCapturingFunction1(private val id: Int, private val value: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        4, 5 -> { (value as List<*>)[p1 as Int]; null }
        else -> throw IllegalStateException("MergedCapturingFunction1($id)")
    }
}
