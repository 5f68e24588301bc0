/*
 * Maps a Mandate to a MandateUiModel, turning each null text into an empty string, taking labels
 * from recurrence and categoryType, formatting signatureDate with slashes, and copying
 * identification into remittanceInformation.
 */
package unnamed

internal fun Mandate.toAccountUiModel() =
    MandateUiModel(
        sepaCreditorIdentifier = sepaCreditorIdentifier ?: "",
        creditor = creditor ?: "",
        recurrence = recurrence.label,
        uniqueMandateReference = uniqueMandateReference ?: "",
        sepaCreditorIdentifierPrevious = sepaCreditorIdentifierPrevious ?: "",
        creditorCountryLabel = creditorCountryLabel ?: "",
        signatureDate = signatureDate?.let { it.formatDayMonthYearWithSlashes() } ?: "",
        categoryType = categoryType.label,
        remittanceInformation = identification ?: "",
    )
