package unnamed

/** The references and reasons a transaction carries (mandate, creditor, sequence, motive). */
data class ReferenceInfo(
    val otherReference: String?,
    val transactionReason: String?,
    val mandateReference: String?,
    val presentationSequence: String?,
    val otherLabel: String?,
    val creditorReference: String?,
    val motif: String?,
)
