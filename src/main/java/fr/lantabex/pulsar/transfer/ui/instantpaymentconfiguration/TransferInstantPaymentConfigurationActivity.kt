/*
 * Activity that lists debtor accounts whose instant payment setting can be switched, acting as the
 * view half of an MVP pair whose presenter Koin injects. The presenter drives it: showLoader and
 * showContent wrap the first load, then showDebtorList or showEmptyState fills the screen. A tap
 * flips the row's isActive right away, redraws, and asks the presenter to save. The presenter then
 * calls hideEditionLoader on success or onDebtorToggled on failure, which flips the flag back.
 */
package fr.lantabex.pulsar.transfer.ui.instantpaymentconfiguration

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.AccountDebitListInfo
import unnamed.GetGlobalString
import unnamed.InstantPaymentAccountItem
import unnamed.TransferInstantPaymentConfigurationPresenterContract
import unnamed.TransferInstantPaymentConfigurationView
import unnamed.ItemAdapter
import unnamed.TransferInstantPaymentConfigurationBinding
import unnamed.addDecoration
import kotlin.LazyThreadSafetyMode

class TransferInstantPaymentConfigurationActivity : MvpActivity<TransferInstantPaymentConfigurationView, TransferInstantPaymentConfigurationPresenterContract>(), TransferInstantPaymentConfigurationView {

    /**
     * Inflated once on first use; NONE skips locking, so it must be touched only from the main
     * thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) { TransferInstantPaymentConfigurationBinding.inflate(layoutInflater) }

    override val presenter: TransferInstantPaymentConfigurationPresenterContract by inject()

    /**
     * Created with the activity and attached to the list in onInit; later calls only replace its
     * items.
     */
    private val accountAdapter = ItemAdapter<TransferDebtorSettingsUI>()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(viewBinding.root)
        initToolbar(true)
        with(viewBinding.accountInstantPaymentListView) {
            addDecoration()
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            adapter = accountAdapter
        }
    }

    override fun showDebtorList(accountList: List<TransferDebtorSettingsUI>) {
        setEmptyStateVisible(false)
        // Each row wraps the shared model instance together with the click callback, so taps
        // mutate the object the list shows.
        accountAdapter.replaceAll(accountList.map {
            InstantPaymentAccountItem(it, ::clickOnAccountItem)
        })
    }

    override fun showEmptyState() {
        setEmptyStateVisible(true)
    }

    override fun showEditionLoader() {
        viewBinding.transferIPEditionLoader.showResourceMessage(GetGlobalString.updatingMessage)
    }

    override fun hideEditionLoader() {
        viewBinding.transferIPEditionLoader.dismiss()
        // Redraws rows so the saved isActive values show.
        viewBinding.accountInstantPaymentListView.adapter?.notifyDataSetChanged()
    }

    override fun onDebtorToggled(debtor: TransferDebtorSettingsUI) {
        // Reverts the optimistic flip: the true-to-false change made by a tap becomes true again,
        // because it is the same instance.
        debtor.isActive = !debtor.isActive
        viewBinding.transferIPEditionLoader.showMessageResource(GetGlobalString.updateFailedMessage)
        viewBinding.accountInstantPaymentListView.adapter?.notifyDataSetChanged()
    }

    private fun setEmptyStateVisible(visible: Boolean) {
        // When the empty state is visible, the list and introduction are hidden and the no-content
        // message is shown; the reverse applies when it is not.
        viewBinding.accountInstantPaymentListView.visibility = if (visible) View.GONE else View.VISIBLE
        viewBinding.transferInstantPaymentIntroduction.visibility = if (visible) View.GONE else View.VISIBLE
        viewBinding.transferInstantPaymentDebtorListNoContentMessage.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            viewBinding.transferInstantPaymentDebtorListNoContentMessage.setTitle(getString(AccountDebitListInfo.TRANSFER_DEBTOR_SETTINGS_LIST.titleRes))
            viewBinding.transferInstantPaymentDebtorListNoContentMessage.setImage(AccountDebitListInfo.TRANSFER_DEBTOR_SETTINGS_LIST.imageRes)
        }
    }

    private fun clickOnAccountItem(accountData: TransferDebtorSettingsUI) {
        // Flips before calling the presenter so the converted record carries the new state; for
        // example, an active account is sent with isActive false.
        accountData.isActive = !accountData.isActive
        viewBinding.accountInstantPaymentListView.adapter?.notifyDataSetChanged()
        presenter.showPaymentConfiguration(accountData)
    }

    override fun showLoader() {
        viewBinding.transferContentReady.visibility = View.GONE
        viewBinding.transferLoader.showRes(GetGlobalString.loadingMessage)
    }

    override fun showContent() {
        // The content becomes visible only in the hide callback, once the loader has gone.
        viewBinding.transferLoader.hide {
            viewBinding.transferContentReady.visibility = View.VISIBLE
        }
    }
}
