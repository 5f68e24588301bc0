/*
 * Immutable value pairing a reason code with its isAutoManufacture flag, compared field by field.
 */
package unnamed

data class AutoManufactureReasonEntity(
    val code: String,
    val isAutoManufacture: Boolean
)
