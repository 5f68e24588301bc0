/*
 * Offers euros as the only currency item. It calls setEnabled with no argument in onStart and
 * setEnabled(false) when a currency is handed in, without storing that currency.
 */
package unnamed

internal class CurrencyPresenter(
    schedulerProvider: SchedulerProvider,
) : BasePresenter<ItemListView10>(schedulerProvider), DocumentSignaturePresenter {

    override fun setHandler(currency: Currency2) {
        view.setEnabled(false)
    }

    override fun onStart() {
        view.setEnabled()
    }

    override fun start() {
        view.showItems(listOf(Currency2.EUROS))
    }
}
