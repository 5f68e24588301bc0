/*
 * Supplies animation converters between value types and fixed-size float vectors.
 * createVectorConverter pairs a to-vector and a from-vector function into one converter. Each type
 * then gets a companion extension property returning a single shared private converter built from
 * two stateless function objects. One-dimensional types use a one-component vector; offsets, sizes
 * and packed pairs use two; rectangles use four. Integer-based types round-trip through floats, so
 * converting back rounds or truncates. A plain linear interpolation helper closes the file.
 */
package unnamed

import kotlin.math.roundToInt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D

/**
 * Creates a [BidirectionalConverter] from type [T] to type [V] by providing two mapping functions.
 */
fun <T, V : Outside> createVectorConverter(
    convertToVector: (T) -> V,
    convertFromVector: (V) -> T
): BidirectionalConverter<T, V> =
    BidirectionalConverterImpl(convertToVector, convertFromVector)

/**
 * Each read returns the one converter held in FloatToVectorConverter, so callers share an instance
 * rather than building one per animation.
 */
val Float.Companion.VectorConverter: BidirectionalConverter<Float, AnimationVector1D>
    get() = FloatToVectorConverter

private val FloatToVectorConverter =
    createVectorConverter(FloatToVector, VectorToFloat)

/**
 * Stateless singleton that wraps the float in a one-component vector without changing it.
 */
private object FloatToVector : Function1<Float, AnimationVector1D> {
    override fun invoke(value: Float): AnimationVector1D {
        return AnimationVector1D(value)
    }
}

private object VectorToFloat : Function1<AnimationVector1D, Float> {
    override fun invoke(vector: AnimationVector1D): Float {
        return vector.value
    }
}

val Int.Companion.VectorConverter: BidirectionalConverter<Int, AnimationVector1D>
    get() = IntToVectorConverter

private val IntToVectorConverter =
    createVectorConverter(IntToVector, VectorToInt)

private object IntToVector : Function1<Int, AnimationVector1D> {
    // Ints beyond 2^24 in magnitude lose precision as floats; for example, 16777217 converts to
    // 16777216.
    override fun invoke(value: Int) = AnimationVector1D(value.toFloat())
}

private object VectorToInt : Function1<AnimationVector1D, Int> {
    /**
     * toInt truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2, unlike the packed
     * converters, which round to nearest.
     */
    override fun invoke(vector: AnimationVector1D) = vector.value.toInt()
}

val Offset.Companion.VectorConverter: BidirectionalConverter<Offset, AnimationVector2D>
    get() = OffsetToVectorConverter

private val OffsetToVectorConverter =
    createVectorConverter(OffsetToVector, VectorToOffset)

private object OffsetToVector : Function1<Offset, AnimationVector2D> {
    // x goes to v1 and y to v2; VectorToOffset reads them back in the same order.
    override fun invoke(offset: Offset) = offset.let { AnimationVector2D(it.x, it.y) }
}

private object VectorToOffset : Function1<AnimationVector2D, Offset> {
    override fun invoke(vector: AnimationVector2D) = Offset(vector.v1, vector.v2)
}

val Size2.Companion.VectorConverter: BidirectionalConverter<Size2, AnimationVector2D>
    get() = SizeToVectorConverter

private val SizeToVectorConverter =
    createVectorConverter(SizeToVector, VectorToSize)

private object SizeToVector : Function1<Size2, AnimationVector2D> {
    // Width maps to v1 and height to v2, mirroring the offset layout.
    override fun invoke(size: Size2) = size.let { AnimationVector2D(it.width, it.height) }
}

private object VectorToSize : Function1<AnimationVector2D, Size2> {
    override fun invoke(vector: AnimationVector2D) = Size2(vector.v1, vector.v2)
}

val DpOffset.Companion.VectorConverter: BidirectionalConverter<DpOffset, AnimationVector2D>
    get() = DpOffsetToVectorConverter

private val DpOffsetToVectorConverter =
    createVectorConverter(DpOffsetToVector, VectorToDpOffset)

private object DpOffsetToVector : Function1<DpOffset, AnimationVector2D> {
    override fun invoke(dpOffset: DpOffset): AnimationVector2D {
        // Stores the raw dp numbers, so an offset of 8.dp by 4.dp becomes the vector (8, 4) with
        // no density conversion.
        return AnimationVector2D(v1 = dpOffset.x.value, v2 = dpOffset.y.value)
    }
}

private object VectorToDpOffset : Function1<AnimationVector2D, DpOffset> {
    override fun invoke(vector: AnimationVector2D): DpOffset {
        return DpOffset(x = Dp(vector.v1), y = Dp(vector.v2))
    }
}

val Rect2.Companion.VectorConverter: BidirectionalConverter<Rect2, AnimationVector4D>
    get() = RectToVectorConverter

private val RectToVectorConverter =
    createVectorConverter(RectToVector, VectorToRect)

private object RectToVector : Function1<Rect2, AnimationVector4D> {
    override fun invoke(rect: Rect2): AnimationVector4D {
        // Components are ordered left, top, right, bottom, and VectorToRect must read them back in
        // that same order.
        return AnimationVector4D(v1 = rect.left, v2 = rect.top, v3 = rect.right, v4 = rect.bottom)
    }
}

private object VectorToRect : Function1<AnimationVector4D, Rect2> {
    override fun invoke(vector: AnimationVector4D): Rect2 {
        return Rect2(left = vector.v1, top = vector.v2, right = vector.v3, bottom = vector.v4)
    }
}

val PackedIntPair.Companion.VectorConverter: BidirectionalConverter<PackedIntPair, AnimationVector2D>
    get() = PackedIntPairToVectorConverter

private val PackedIntPairToVectorConverter =
    createVectorConverter(PackedIntPairToVector, VectorToPackedIntPair)

private object PackedIntPairToVector : Function1<PackedIntPair, AnimationVector2D> {
    // Integer coordinates become floats so an animation can pass through fractional values between
    // them.
    override fun invoke(packedIntPair: PackedIntPair): AnimationVector2D {
        return AnimationVector2D(
            v1 = packedIntPair.x.toFloat(),
            v2 = packedIntPair.y.toFloat()
        )
    }
}

private object VectorToPackedIntPair : Function1<AnimationVector2D, PackedIntPair> {
    override fun invoke(vector: AnimationVector2D): PackedIntPair {
        // roundToInt rounds to nearest with halves going up, so 2.5 gives 3 and -2.5 gives -2; a
        // NaN component throws IllegalArgumentException.
        return PackedIntPair(
            x = vector.v1.roundToInt(),
            y = vector.v2.roundToInt()
        )
    }
}

val PackedSize.Companion.VectorConverter: BidirectionalConverter<PackedSize, AnimationVector2D>
    get() = PackedSizeToVectorConverter

private val PackedSizeToVectorConverter =
    createVectorConverter(PackedSizeToVector, VectorToPackedSize)

private object PackedSizeToVector : Function1<PackedSize, AnimationVector2D> {
    override fun invoke(packedSize: PackedSize): AnimationVector2D {
        return AnimationVector2D(
            v1 = packedSize.width.toFloat(),
            v2 = packedSize.height.toFloat()
        )
    }
}

private object VectorToPackedSize : Function1<AnimationVector2D, PackedSize> {
    override fun invoke(vector: AnimationVector2D): PackedSize {
        // Same rounding as VectorToPackedIntPair, applied to width and height.
        return PackedSize(width = vector.v1.roundToInt(), height = vector.v2.roundToInt())
    }
}

val Dp.Companion.VectorConverter: BidirectionalConverter<Dp, AnimationVector1D>
    get() = DpToVectorConverter

private val DpToVectorConverter =
    createVectorConverter(DpToVector, VectorToDp)

private object DpToVector : Function1<Dp, AnimationVector1D> {
    override fun invoke(dp: Dp): AnimationVector1D {
        // Uses the dp number directly; VectorToDp wraps it back unchanged.
        return AnimationVector1D(dp.value)
    }
}

private object VectorToDp : Function1<AnimationVector1D, Dp> {
    override fun invoke(vector: AnimationVector1D): Dp {
        return Dp(vector.value)
    }
}

/**
 * A fraction of 0 returns start and 1 returns stop; with start 10, stop 20 and fraction 0.25, the
 * result is 0.75*10 + 0.25*20 = 12.5. Fractions outside 0..1 extrapolate rather than clamp.
 */
fun lerpFloat(start: Float, stop: Float, fraction: Float): Float =
    (1 - fraction) * start + fraction * stop
