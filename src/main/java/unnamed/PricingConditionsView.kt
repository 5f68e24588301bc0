package unnamed

/**
 * The pricing conditions screen of a card order.
 */
interface PricingConditionsView : PresenterHolder<PricingConditionsPresenterContract> {

    fun displayMentions(mentions: String)

    fun showPricingConditionsLink(pricingConditionUrl: String)

    fun closeScreen()
}
