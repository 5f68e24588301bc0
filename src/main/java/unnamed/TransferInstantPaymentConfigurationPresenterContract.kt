/*
 * Adds to ViewPresenter one call that shows a TransferDebtorSettingsUI payment configuration.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.instantpaymentconfiguration.TransferDebtorSettingsUI

interface TransferInstantPaymentConfigurationPresenterContract : ViewPresenter<TransferInstantPaymentConfigurationView> {

    fun showPaymentConfiguration(transferDebtorSettings: TransferDebtorSettingsUI)
}
