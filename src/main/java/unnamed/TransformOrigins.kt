package unnamed

/**
 * Packs the horizontal and vertical pivot fractions into a transform origin value.
 */
object TransformOrigins {
	/**
	 * X bits fill the high 32 bits and Y the low; the mask stops a negative Y from sign-extending
	 * over X.
	 */
	fun packTransformOrigin(pivotFractionX: Float, pivotFractionY: Float): Long =
		androidx.compose.ui.graphics.g.b(
			pivotFractionX.toBits().toLong().shl(32) or
					(pivotFractionY.toBits().toLong() and 0xFFFFFFFF)
		)
}
