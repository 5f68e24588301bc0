package unnamed

/**
 * The fraud center of one bank: the number to call and the message shown with it.
 */
data class CardFraudCenterInformation(
    val bankCode: String,
    val bankName: String,
    val message: String,
    val phone: String,
    val premium: Boolean,
)
