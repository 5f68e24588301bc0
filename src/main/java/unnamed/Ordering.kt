/*
 * The companion exposes only descending, which yields -1, computed once through identity.
 */
package unnamed

class Ordering {
    companion object {
        val descending: Int
            get() = DESCENDING_INT

        private val DESCENDING_INT = identity(-1)
        private val ASCENDING_INT = identity(1)
        private fun identity(x: Int) = x
    }
}
