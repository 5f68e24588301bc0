package unnamed

/**
 * A PaymentMethodEntry whose title and subtitle are Int values rather than strings.
 */
data class CardAdvertising(
    val title: Int,
    val subtitle: Int,
    val navigationKey: NavigationKey
) : PaymentMethodEntry()
