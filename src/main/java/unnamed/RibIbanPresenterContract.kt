package unnamed

/**
 * Presenter of one account's RIB/IBAN: loads it on start and fetches its PDF for download or share.
 */
interface RibIbanPresenterContract : BaseView<RibIbanViewContract> {
    fun onActionPerformed(isShare: Boolean)
}
