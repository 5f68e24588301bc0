/*
 * Request able to convert its value through a bidirectional converter.
 */
package unnamed

interface TypeConvertingRequest<T> {
    fun <V : FloatVector2> convert(typeConverter: BidirectionalConverter<T, V>): ConversionResult<V>
}
