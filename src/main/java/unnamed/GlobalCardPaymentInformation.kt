/*
 * Holds one card payment's label, bank and card number text, amount, and an optional date and
 * owner. Equality and hashing are written by hand over all five fields.
 */
package unnamed

class GlobalCardPaymentInformation(
    val cardLabel: Message,
    val bankAndCardNumber: Message,
    val amount: HeaderBalance,
    val date: String?,
    val cardOwner: String?
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is GlobalCardPaymentInformation) return false

        if (cardLabel != o.cardLabel) return false

        if (bankAndCardNumber != o.bankAndCardNumber) return false

        if (amount != o.amount) return false

        if (date != o.date) return false

        return cardOwner == o.cardOwner
    }

    /**
     * Folds the five fields in declaration order with multiplier 31, and counts a null date or
     * owner as 0. Objects that equals treats as equal therefore always get the same hash.
     */
    override fun hashCode(): Int = ((((cardLabel.hashCode() * 31 + bankAndCardNumber.hashCode()) * 31 + amount.hashCode()) * 31
            + (date?.hashCode() ?: 0)) * 31 + (cardOwner?.hashCode() ?: 0))

    override fun toString(): String = "GlobalCardPaymentInformation(cardLabel=$cardLabel, bankAndCardNumber=$bankAndCardNumber, amount=$amount, date=$date, cardOwner=$cardOwner)"
}
