/*
 * Holds one flag, false by default and settable only within the class. Equality, hash (1 or 0) and
 * text all derive from it.
 */
package unnamed

class SimulatorResult : UiResult {

    var needAdemeSimulator: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimulatorResult) return false

        if (needAdemeSimulator != other.needAdemeSimulator) return false

        return true
    }

    override fun hashCode(): Int {
        return if (needAdemeSimulator) 1 else 0
    }

    override fun toString(): String {
        return "Result(needAdemeSimulator=$needAdemeSimulator)"
    }
}
