/*
 * Holds one float as a one-slot vector: get and set work only on index 0, so any other index reads
 * as 0 and writes to it are dropped.
 */
package unnamed

class AnimationVector1D(initVal: Float) : FloatVector2() {
    var value: Float = initVal
        private set

    override val size: Int = 1

    override fun get(index: Int): Float {
        return if (index == 0) {
            value
        } else {
            0f
        }
    }

    /**
     * Equality and hash code depend only on value, so two instances holding the same float compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is AnimationVector1D && other.value == value
    }

    override fun clear() {
        value = 0f
    }

    override fun set(index: Int, value: Float) {
        if (index == 0) this.value = value
    }

    override fun copy(): AnimationVector1D = AnimationVector1D(value)

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AnimationVector1D: value = $value"
}
