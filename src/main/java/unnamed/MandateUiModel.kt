package unnamed

/**
 * A mandate as the direct debit detail shows it: texts ready to display, recurrence and category as
 * string resources.
 */
data class MandateUiModel(
    val remittanceInformation: String,
    val creditor: String,
    val recurrence: Int,
    val uniqueMandateReference: String,
    val sepaCreditorIdentifier: String,
    val creditorCountryLabel: String,
    val signatureDate: String,
    val categoryType: Int,
    val sepaCreditorIdentifierPrevious: String
)
