package unnamed

/**
 * Presenter of the documents' RIB/IBAN list: filters the accounts by the search criteria and
 * opens the selected one.
 */
interface RibIbanListPresenterContract : BaseView<RibIbanView> {
    fun setCriteria(criteria: String)

    fun onRibIbanSelected(ribId: String?)
}
