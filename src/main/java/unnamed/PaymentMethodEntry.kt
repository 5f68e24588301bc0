package unnamed

/**
 * One entry of the card payment methods list: a section title, a payment method, a detailed payment
 * method or an advertising card; each kind gets its own list item.
 */
sealed class PaymentMethodEntry
