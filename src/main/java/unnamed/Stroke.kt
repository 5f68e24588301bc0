/*
 * Immutable stroke draw style made of width, miter, cap, join and an optional path effect. Two
 * strokes are equal when all five fields match.
 */
package unnamed

internal class Stroke(
    val width: Float = 0.0f,
    val miter: Float = 4.0f,
    val cap: StrokeCap = defaultCap,
    val join: LineJoin = defaultJoin,
    val pathEffect: PathEffect2? = null
) : DrawStyle() {

    /**
     * Checks all five fields, so two separately built strokes with the same arguments are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false
        if (width != other.width) return false
        if (miter != other.miter) return false
        if (cap != other.cap) return false
        if (join != other.join) return false
        if (pathEffect != other.pathEffect) return false
        return true
    }

    /**
     * Uses a 31-multiplier hash over the same fields as equals, with a null pathEffect adding 0.
     * This keeps the hashes of equal strokes equal.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Stroke(width=$width, miter=$miter, cap=$cap, join=$join, " +
                "pathEffect=$pathEffect)"

    /**
     * Supplies the constructor defaults Butt and Miter. Only defaultCap is public.
     */
    companion object {
        val defaultCap: StrokeCap = StrokeCap.Butt

        private val defaultJoin: LineJoin = LineJoin.Miter
    }
}
