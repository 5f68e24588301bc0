/*
 * A payment method entry whose equality, hash and text depend only on its title.
 */
package unnamed

class CardPaymentMethodTitle(override val title: Message) : PaymentMethodEntry(), HasTitle {
    /**
     * Two instances are equal exactly when their titles are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        return when {
            other !is CardPaymentMethodTitle -> false
            title != other.title -> false
            else -> true
        }
    }

    override fun hashCode(): Int =
        title.hashCode()

    override fun toString(): String =
        "CardPaymentMethodTitle(title=$title)"
}
