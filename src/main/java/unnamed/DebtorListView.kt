/*
 * View showing a debtor with a logo, items, or empty state.
 */
package unnamed

interface DebtorListView : PresenterHolder<OffersView> {
    fun showDebtor(text: String, logo: TextParts)

    fun showItems(items: List<BaseItem<CookieConsentItem>>)

    override fun showEmpty()
}
