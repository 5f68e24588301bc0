/*
 * Payment-method entry for cards: a title, a navigation key, enabled unless set otherwise.
 */
package unnamed

data class CardPaymentMethod(
    override val title: Message,
    val navigationKey: NavigationKey,
    override val isEnabled: Boolean = true
) : PaymentMethodEntry(), Titled2
