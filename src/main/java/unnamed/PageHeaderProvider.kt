package unnamed

/**
 * Supplies the promotion a promotional card shows, and its message.
 */
interface PageHeaderProvider {
    val promo: PromoItem.Promo
    val promoMessage: Message
}
