package unnamed

import java.io.File

/**
 * The RIB/IBAN screen: loading error, unavailable RIB, the details of one account and the
 * downloaded PDF to open or share.
 */
interface RibIbanViewContract : PresenterHolder<RibIbanPresenterContract> {
    fun showLoader()
    fun showUnavailable()
    fun showRibIban(ribIban: RibIban, label: String, owner: String, bankName: Message, actionsEnabled: Boolean)
    fun showPdf(tempFile: File, isShare: Boolean)
}
