package unnamed

/** Who was credited by a transaction, as its parsed data tells. */
data class CreditorInfo(
    val creditorName: String?,
    val creditorCountry: String?,
    val creditorReference: String?,
)
