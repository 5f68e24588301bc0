/*
 * Holds a payment method row's title, subtext and navigation key; toString prints the subtext
 * under the name detail.
 */
package unnamed

data class CardPaymentMethodDetail(
    override val title: Message,
    override val subtext: Message,
    val navigationKey: NavigationKey
) : PaymentMethodEntry(), CallHeader {

    override fun toString(): String =
        "CardPaymentMethodDetail(title=$title, detail=$subtext, navigationKey=$navigationKey)"
}
