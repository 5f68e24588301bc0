package unnamed
import androidx.compose.ui.geometry.Offset

// x goes to the high 32 bits, y to the low 32 bits
fun pack(
    x: Int,
    y: Int
) = PackedIntPair.of((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))

/**
 * Subtracts per component: an offset of (5, 7) minus pack(2, 3) gives packOffset(3, 4).
 */
operator fun Offset.minus(offset: Long) =
    packOffset(x - PackedIntPair.getX(offset), y - PackedIntPair.getY(offset))

operator fun Offset.plus(offset: Long) =
    packOffset(x + PackedIntPair.getX(offset), y + PackedIntPair.getY(offset))
