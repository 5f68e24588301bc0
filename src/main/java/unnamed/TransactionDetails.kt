package unnamed

/**
 * card and mapDetails are nullable, so either may be absent.
 */
data class TransactionDetails(
    val transaction: Transaction2,
    val accountLabel: String,
    val card: PfmCard?,
    val mapDetails: MapDetails?,
)
