package unnamed

/** The smart-withdrawal terms screen, as its presenter drives it. */
interface SmartWithdrawalEulaViewContract : PresenterHolder<SmartWithdrawalEulaPresenterContract> {
    fun showEulas(eulas: List<EulaEntry>)
    fun closeScreen()
    fun setAcceptEnabled(enabled: Boolean)
}
