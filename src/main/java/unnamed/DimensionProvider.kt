/*
 * A WidthSpec built around a function that maps a Measurable to a DimensionValue.
 */
package unnamed

class DimensionProvider(private val baseDimension: (Measurable) -> DimensionValue) : WidthSpec
