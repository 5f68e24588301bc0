/*
 * A two-component velocity stored in one Long. Each operation unpacks x and y as floats, computes,
 * and packs the result again.
 */
package unnamed

@JvmInline
value class Velocity(
    private val packedValue: Long,
) {
    // Upper 32 bits hold the x component, lower 32 bits the y component
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The mask keeps the lower 32 bits, which are then read as the y float.
     */
    val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    fun copy(x: Float = this.x, y: Float = this.y): Velocity {
        return pack(x, y)
    }

    operator fun minus(other: Velocity): Velocity {
        return pack(x - other.x, y - other.y)
    }

    operator fun plus(other: Velocity): Velocity {
        return pack(x + other.x, y + other.y)
    }

    operator fun times(operand: Float): Velocity {
        return pack(x * operand, y * operand)
    }

    override fun toString(): String {
        // Zero prints as "(0.0, 0.0) px/sec".
        return "(" + x + ", " + y + ") px/sec"
    }

    companion object {
        val Zero: Velocity = pack(0.0f, 0.0f)
    }
}
