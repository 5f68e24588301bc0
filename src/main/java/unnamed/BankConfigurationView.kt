package unnamed

/**
 * Contract for showing account items and loading, driven through a BankConfigurationPresenterContract presenter.
 */
interface BankConfigurationView : PresenterHolder<BankConfigurationPresenterContract> {

    fun showItems(items: List<AccountListItem>)

    fun showLoading()


    fun setEnabled(enable: Boolean)

}
