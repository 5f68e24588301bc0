/*
 * Immutable card record in which only the masked account number is required, while every other
 * field defaults to an empty string.
 */
package unnamed

data class CardEntity2(
    val cardHolder: String = "",
    val expirationDate: String = "",
    val primaryAccountNumberMask: String,
    val cardVisualName: String = "",
    val cardHolderCompanyName: String = "",
) {
    override fun toString(): String =
        "CardEntity(cardHolder=$cardHolder, expirationDate=$expirationDate, " +
            "primaryAccountNumberMask=$primaryAccountNumberMask, cardVisualName=$cardVisualName, " +
            "cardHolderCompanyName=$cardHolderCompanyName)"
}
