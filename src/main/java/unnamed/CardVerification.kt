/*
 * Holds a card's verification details; the expiry display formats only the last two characters of
 * expirationDate.
 */
package unnamed

data class CardVerification(
	val cardHolder: String,
	val expirationDate: String,
	val primaryAccountNumberMask: String,
	val controlToken: String?,
	val visualId: String,
	val companyName: String
) {
	val expirationDisplay: Message
		get() = StringResources.format(
			StringIds.card_expiration,
			expirationDate.takeLast(2),
		)
}
