/*
 * Hosts the aggregation account-choice flow and swaps fragments in one container as the presenter
 * calls back through AggregationAccountsView. onInit reads the realm user id and the update flag
 * from the launching intent, sets the layout and title, and asks the presenter to load accounts.
 * After that, each fragment swap, toast and finish comes from presenter callbacks. Back navigation
 * either pops the fragment back stack or opens the close dialog, which is labelled with the
 * presenter's screenTitle. Listener calls are forwarded to a PaymentActionListener taken from
 * Koin.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import fr.lantabex.pulsar.accounts.ui.aggregation.showAggregationCloseDialog
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.BankAccountSelectionFragment
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.account.type.AccountTypeSelectionFragment
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.card.CardAssociationFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragmentWithAnimation
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import unnamed.AggregationAccountsSelectionBinding
import unnamed.AggregationAccountsPresenterContract
import unnamed.AggregationAccountsView
import unnamed.PaymentActionListener
import unnamed.R

/**
 * Activity of the aggregation bank flow
 * Allows to choose the products to sync
 *
 * Hosts :
 *  - Aggregation select account
 *  - Aggregation account type selection
 *  - Bank associated card
 */
class AggregationAccountsSelectionActivity : MvpActivity<AggregationAccountsView, AggregationAccountsPresenterContract>(), AggregationAccountsView,
    PaymentActionListener {

    /**
     * Resolved from the global Koin container when the activity object is constructed, so Koin
     * must already be started by then. onDismiss, onConfirm and onCancel2 all forward to it.
     */
    private val view: PaymentActionListener = GlobalContext.get().get()

    override val screenId: Int = R.string.screen_aggregation_choose_accounts

    override val presenter: AggregationAccountsPresenterContract by inject()

    /**
     * Uses no locking, because it is first touched from onInit on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AggregationAccountsSelectionBinding.inflate(layoutInflater)
    }

    private val realmUserId: Int by lazy {
        val value = intent?.extras?.let { extras ->
            // The typed getParcelable overload only exists from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("EXTRA_AGGREGATION_BANK_REALM_USER_ID", Int::class.javaObjectType)
            } else {
                extras.get("EXTRA_AGGREGATION_BANK_REALM_USER_ID") as? Int
            }
        }
        // Falls back to -1 when the extras or the key are absent, or when the stored value is not
        // an Int.
        value ?: -1
    }

    private val isUpdate: Boolean by lazy {
        val value = intent?.extras?.let { extras ->
            // The typed getParcelable overload only exists from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("EXTRA_AGGREGATION_ADD_ACCOUNT_IS_UPDATE", Boolean::class.javaObjectType)
            } else {
                extras.get("EXTRA_AGGREGATION_ADD_ACCOUNT_IS_UPDATE") as? Boolean
            }
        }
        // Defaults to false. That selects the plain selection title, and showHome then finishes
        // with RESULT_CANCELED.
        value ?: false
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(homeAsUp = true)
        setTitle(if (isUpdate) R.string.aggregationAccountsSelectionAddAccountTitle else R.string.aggregationAccountsSelectionTitle)
        presenter.loadAccounts(realmUserId)
    }

    override fun setLoading(isLoading: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(isLoading)
    }

    override fun showProgress(messageRes: Int) {
        binding.loader.showMessageOnly(getString(messageRes))
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            // With flags 0, the PRODUCT_SCREEN entry itself is kept and only the entries pushed
            // above it are popped.
            supportFragmentManager.popBackStack("PRODUCT_SCREEN", 0)
        } else {
            // Each call here pushes a further entry named PRODUCT_SCREEN onto the back stack.
            supportFragmentManager.commit {
                replace(R.id.fragmentContainer, BankAccountSelectionFragment.newInstance(isUpdate))
                addToBackStack("PRODUCT_SCREEN")
            }
        }
    }

    override fun showSummary() {
        // The retry button is wired only inside the callback handed to showErrorRes. A click hides
        // it, resets the loader to the loading label and reloads accounts for the same
        // realmUserId.
        binding.loader.showErrorRes(R.string.common_tech_error, R.string.retryAction) {
            binding.retryButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    visibility = View.GONE
                    binding.loader.apply {
                        hide()
                        showRes(R.string.accountsLoadingLabel)
                    }
                    presenter.loadAccounts(realmUserId)
                }
            }
        }
    }

    override fun showStep(pageIndex: Int) {
        replaceFragmentWithAnimation(R.id.fragmentContainer, CardAssociationFragment.newInstance(pageIndex), true)
    }

    override fun showBack() {
        showAggregationCloseDialog(tagger, presenter.screenTitle)
    }

    override fun showHome() {
        tagger.tag("comptes_application_Pageload_agregation-demarragesynchronisation-reussie")
        // The result is set only after the toaster dismissal completes, with onConfirm forwarded
        // first. An update returns RESULT_OK and a new aggregation returns RESULT_CANCELED.
        binding.toaster.dismiss {
            onConfirm()
            if (isUpdate) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun showError() {
        binding.loader.hide()
    }

    override fun showSuccess() {
        // Unlike showHome, this finishes with RESULT_OK whatever the value of isUpdate.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showReceipt() {
        replaceFragmentWithAnimation(R.id.fragmentContainer, AccountTypeSelectionFragment(), true)
    }

    override fun showCancel() {
        binding.toaster.showResourceMessage(R.string.aggregationAccountsSelectionSuccessToast)
    }

    override fun showRetry() {
        binding.toaster.showMessageResource(R.string.aggregationAccountsSelectionGenericErrorRetry)
    }

    override fun navigateBack() {
        // When the stack holds one entry or none, for example only PRODUCT_SCREEN, the close
        // dialog is shown. Otherwise the top entry is popped.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            showBack()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onNavigateBack(): Boolean {
        // Returns true after opening the close dialog whatever the back stack holds, unlike
        // navigateBack.
        showAggregationCloseDialog(tagger, presenter.screenTitle)
        return true
    }

    override fun onDismiss() {
        view.onDismiss()
    }

    override fun onConfirm() {
        view.onConfirm()
    }

    override fun onCancel2() {
        view.onCancel2()
    }

    companion object
}
