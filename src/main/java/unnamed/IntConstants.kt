/*
 * Exposes the integers 0, 1 and 2 through companion getters backed by private fields set once
 * through identity, plus a plain equality helper.
 */
package unnamed

class IntConstants {

    companion object {
        private val ZERO2 = identity(0)
        private val ONE = identity(1)
        private val TWO = identity(2)

        fun identity(value: Int): Int = value

        fun isSame(value: Int, other: Int): Boolean {
            return value == other
        }

        val zero: Int
            get() = ZERO2

        val one: Int
            get() = ONE

        val two: Int
            get() = TWO
    }

}
