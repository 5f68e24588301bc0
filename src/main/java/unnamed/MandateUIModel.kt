/*
 * Immutable record of mandate values for display; signatureDate stays a String, and recurrence and
 * categoryType stay plain Ints, unconverted.
 */
package unnamed

data class MandateUIModel(
    val identification: String,
    val creditor: String,
    val recurrence: Int,
    val uniqueMandateReference: String,
    val sepaCreditorIdentifier: String,
    val creditorCountryLabel: String,
    val signatureDate: String,
    val categoryType: Int,
    val accountNumber: String
)
