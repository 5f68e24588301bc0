/*
 * SEPA transfer references and purpose fields; all are optional and default to null, so any subset
 * can be given by name.
 */
package unnamed

data class SepaInformation(
    val issuerTransferReference: String? = null,
    val recipientTransferReference: String? = null,
    val instructionReference: String? = null,
    val categoryPurposeTypeCode: String? = null,
    val categoryPurposeTypeLabel: String? = null,
    val endToEndReference: String? = null,
)
