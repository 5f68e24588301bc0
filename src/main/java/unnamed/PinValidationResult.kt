/*
 * Outcomes of PIN validation, each with a message; VALID is the only success case.
 */
package unnamed

enum class PinValidationResult(val message: String) {
    UNKNOWN_ERROR("Unknown Pin validation Error"),
    ASCENDING_NUMBERS("Ascending Number in Pin validation Error"),
    DESCENDING_NUMBERS("Descending Number in  Pin validation Error"),
    REPETITION("Repetition in Pin validation Error"),
    VALID("Pin validation Ok")
}
