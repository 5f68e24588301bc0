/*
 * Bank fraud-center details; every field defaults to empty text or false.
 */
package unnamed

data class CardFraudCenterInformationEntity(
    val bankCode: String = "",
    val bankName: String = "",
    val message: String = "",
    val phone: String = "",
    val premium: Boolean = false
)
