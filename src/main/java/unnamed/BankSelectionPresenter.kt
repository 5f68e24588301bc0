package unnamed

/**
 * Presenter of the login bank selection step.
 */
interface BankSelectionPresenter : BaseView<LoginBankSelectionView> {
    fun onContinue()
    fun selectBank(bankCode: String)
}
