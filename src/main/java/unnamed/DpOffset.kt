package unnamed

import androidx.compose.ui.unit.Dp

/**
 * An offset whose horizontal and vertical [Dp] components are packed into a single [Long].
 */
@JvmInline
value class DpOffset(private val packedValue: Long) {

    /** Horizontal component; fails when the offset is unspecified. */
    val x: Dp
        get() {
            check(this != Unspecified) { "DpOffset is unspecified" }
            // x sits in the high 32 bits as float bits. For example, 0x3F800000_00000000 gives x =
            // 1.0.
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    /** Vertical component; fails when the offset is unspecified. */
    val y: Dp
        get() {
            check(this != Unspecified) { "DpOffset is unspecified" }
            // y sits in the low 32 bits, so the same value gives y = 0.0.
            return Dp(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))
        }

    override fun toString(): String =
        if (this != Unspecified) "($x, $y)" else "DpOffset.Unspecified"

    companion object {
        private val Zero = DpOffset(Dp(0f), Dp(0f))

        val Unspecified = DpOffset(Dp.Unspecified, Dp.Unspecified)
    }
}
