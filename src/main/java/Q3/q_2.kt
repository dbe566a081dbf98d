package Q3

import androidx.compose.runtime.saveable.SaverScope

/**
 * Missing from the tree: R8 merged the app's two-argument lambdas into this class, told apart by the number
 * given to the constructor. Only the numbers the files in the build use:
 * 7 the shell's back stack as it is saved (a plain list of its routes; Q3.r(14) restores it).
 */
class q_2(private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        7 -> { p1 as SaverScope; ArrayList(p2 as List<*>) }
        else -> throw IllegalStateException("Q3.q_2($id)")
    }
}
