package unnamed

interface DetailScreen : ViewPresenter<CreditsView> {

    fun showDetails(item: SubscriptionCreditItemEntry)

    fun onBack()
}
