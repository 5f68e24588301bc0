/*
 * Turns a packed source size and destination size into packed horizontal and vertical scale
 * factors. Each strategy gets its factors from ScaleFactors, reads dimensions with Size2 and packs
 * the result with ScaleValues.of. FILL_BOUNDS is the only strategy here that can return two
 * different factors; the others use one factor for both. The strategies hold no state, so callers
 * of crop() and inside() always get the same shared instances.
 */
package unnamed

// Sizes and scale factors are packed into Long values.
interface ScaleStrategy {
    /**
     * Both arguments and the result are packed Long values, not plain numbers.
     */
    fun scale(srcSize: Long, dstSize: Long): Long

    companion object {
        fun crop(): ScaleStrategy = CROP
        fun inside(): ScaleStrategy = INSIDE

        private val FIT: ScaleStrategy = object : ScaleStrategy {
            override fun scale(srcSize: Long, dstSize: Long): Long {
                val f = ScaleFactors.fitFactor(srcSize, dstSize)
                return ScaleValues.of(f, f)
            }
        }

        private val CROP: ScaleStrategy = object : ScaleStrategy {
            override fun scale(srcSize: Long, dstSize: Long): Long {
                val f = ScaleFactors.cropFactor(srcSize, dstSize)
                return ScaleValues.of(f, f)
            }
        }

        private val FIXED_SCALE: qc3 = qc3(1f)

        private val FILL_WIDTH: ScaleStrategy = object : ScaleStrategy {
            override fun scale(srcSize: Long, dstSize: Long): Long {
                val f = ScaleFactors.widthFactor(srcSize, dstSize)
                return ScaleValues.of(f, f)
            }
        }

        private val FILL_HEIGHT: ScaleStrategy = object : ScaleStrategy {
            override fun scale(srcSize: Long, dstSize: Long): Long {
                val f = ScaleFactors.heightFactor(srcSize, dstSize)
                return ScaleValues.of(f, f)
            }
        }

        /**
         * Height and width factors are computed separately, so the two packed values can differ.
         */
        private val FILL_BOUNDS: ScaleStrategy = object : ScaleStrategy {
            override fun scale(srcSize: Long, dstSize: Long): Long {
                return ScaleValues.of(
                    ScaleFactors.heightFactor(srcSize, dstSize),
                    ScaleFactors.widthFactor(srcSize, dstSize)
                )
            }
        }

        // Leaves the source unscaled when it already fits, otherwise scales it down.
        private val INSIDE: ScaleStrategy = object : ScaleStrategy {
            // A 100x50 source in a 200x200 destination fits, giving 1,1. A 300x50 source is too
            // wide, so it gets the fit factor.
            override fun scale(srcSize: Long, dstSize: Long): Long {
                // Both dimensions must fit. If either one exceeds the destination, this falls back
                // to the same fit factor as FIT.
                return if (Size2.width(srcSize) <= Size2.width(dstSize) && Size2.height(srcSize) <= Size2.height(dstSize)) {
                    ScaleValues.of(1f, 1f)
                } else {
                    val f = ScaleFactors.fitFactor(srcSize, dstSize)
                    ScaleValues.of(f, f)
                }
            }
        }
    }
}
