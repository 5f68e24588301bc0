/*
 * Holds optional min and max amount strings. The sanitized getters recompute on each read, mapping
 * null or empty input to null and passing other values through commaToDot.
 */
package unnamed

data class OperationAmounts(
    val min: String? = null,
    val max: String? = null
) {
    val sanitizedMin: String? get() = min.sanitize()
    val sanitizedMax: String? get() = max.sanitize()

    // "-" and "," alone are treated as no amount
    private fun String?.sanitize(): String? =
        if (this.isNullOrEmpty() || this == "-" || this == ",") null else commaToDot()
}
