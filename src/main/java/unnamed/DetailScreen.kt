package unnamed

interface DetailScreen : ViewPresenter<DetailScreenPresenter> {

    fun showDetails(item: SubscriptionCreditItemEntry)

    fun onBack()
}
