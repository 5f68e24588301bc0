/*
 * create returns a DimensionProvider always yielding DimensionValue.Fixed of WRAP_DIMENSION.
 */
package unnamed

interface WidthSpec {

    companion object {

        fun create(): WidthSpec {
            return DimensionProvider { DimensionValue.Fixed(DimensionValue.WRAP_DIMENSION) }
        }
    }
}
