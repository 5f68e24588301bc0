package unnamed

import fr.lantabex.pulsar.transfer.ui.instantpaymentconfiguration.TransferDebtorSettingsUI

/**
 * View of the instant payment settings: the debtor accounts with their instant payment toggle, and
 * the loaders of the list and of one account's edition.
 */
interface TransferInstantPaymentConfigurationView : PresenterHolder<TransferInstantPaymentConfigurationPresenterContract>, GenericMessageDisplay {
    fun showDebtorList(accountList: List<TransferDebtorSettingsUI>)
    fun showEmptyState()
    fun showEditionLoader()
    fun hideEditionLoader()
    fun onDebtorToggled(debtor: TransferDebtorSettingsUI)
    fun showLoader()
    fun showContent()
}
