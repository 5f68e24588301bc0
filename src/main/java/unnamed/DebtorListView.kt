package unnamed

interface DebtorListView : PresenterHolder<OffersView> {
    fun showDebtor(name: String, color: DebtorColor)

    fun showItems(items: List<BaseItem<CookieConsentItem>>)

    fun showEmpty()
}
