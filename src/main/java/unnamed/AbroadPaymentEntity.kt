/*
 * Pairs a geographic area's code and label with a blocked flag.
 */
package unnamed

data class AbroadPaymentEntity (
val geoAreaCode: String,
val geoAreaLabel: String,
val blocked: Boolean
)
