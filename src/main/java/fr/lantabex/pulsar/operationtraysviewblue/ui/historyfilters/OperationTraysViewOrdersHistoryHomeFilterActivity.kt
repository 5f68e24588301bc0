/*
 * Runs the orders-history filter screen, with account, status and type cards plus a confirm
 * button, each forwarding its press to the injected presenter. The presenter calls back through
 * OperationTraysSkeletonView. Three of those calls open a filter picker through one shared
 * launcher, and showSelectedTray writes the chosen values into the cards.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.historyfilters

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.OperationTraysContract
import unnamed.HistoryFilterModel
import unnamed.LabelKeys
import unnamed.OperationTraysSkeletonView
import unnamed.OrdersHistoryHomeFilterBinding
import unnamed.historyAccountsFilterIntent
import unnamed.attachScrollElevation
import unnamed.operationsIntent
import unnamed.launchWithLauncher
import unnamed.historyStatusFilterIntent
import unnamed.historyTypesFilterIntent

class OperationTraysViewOrdersHistoryHomeFilterActivity : MvpActivity<OperationTraysSkeletonView, OperationTraysContract>(),
    OperationTraysSkeletonView {

    /**
     * Inflated without locking on first access, which happens in onInit through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OrdersHistoryHomeFilterBinding.inflate(layoutInflater) }

    override val presenter: OperationTraysContract by inject()

    /**
     * Registered in a field initializer because AndroidX requires registration before the activity
     * reaches STARTED; registering later would throw. The account, status and type pickers all
     * share it, so the callback cannot tell which one returned.
     */
    private val filterResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                presenter.onRetry()
            }
        }

    /**
     * Opens the account filter picker, whatever the method name suggests.
     */
    override fun showSkeleton() {
        launchWithLauncher(historyAccountsFilterIntent(), filterResultLauncher)
    }

    override fun showCategories(category: List<OperationTraysViewOperationCategory>) {
        // Started without the launcher, so nothing from this screen reaches onRetry.
        startActivity(
            operationsIntent(
                category,
                LabelKeys.ordersHistoryCategoriesTitle
            )
        )
    }

    override fun hideCategories() {
        launchWithLauncher(historyStatusFilterIntent(), filterResultLauncher)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
        binding.dock.attachScrollElevation(binding.scrollView)
        // Each card is passed to b.C with a lambda calling one presenter method: account card to
        // onLoadingStart, status card to onCategoriesHidden, type card to onError, button to
        // onFiltersClick.
        b.C(binding.operationTraysViewOrdersHistoryHomeFilterAccountCard) {
            presenter.onLoadingStart()
        }
        b.C(binding.operationTraysViewOrdersHistoryHomeFilterStatusCard) {
            presenter.onCategoriesHidden()
        }
        b.C(binding.operationTraysViewOrdersHistoryHomeFilterTypeCard) {
            presenter.onError()
        }
        b.C(binding.operationTraysViewOrdersHistoryHomeFilterButton) {
            presenter.onFiltersClick()
        }
    }

    override fun showError() {
        launchWithLauncher(historyTypesFilterIntent(), filterResultLauncher)
    }

    /**
     * Each value is resolved against this activity before being shown.
     */
    override fun showSelectedTray(modelOrdersHistory: HistoryFilterModel) {
        binding.operationTraysViewOrdersHistoryHomeFilterAccountValue.text =
            modelOrdersHistory.accountFiltered.resolveToString(this)
        binding.operationTraysViewOrdersHistoryHomeFilterStatusValue.text =
            modelOrdersHistory.statusFiltered.resolveToString(this)
        binding.operationTraysViewOrdersHistoryHomeFilterTypeValue.text =
            modelOrdersHistory.typeFiltered.resolveToString(this)
        // The account card and its underline share one visibility. When isAccountFilterEnabled is
        // false, both become GONE and give up their space, while the status and type rows are left
        // untouched.
        val visibilityAccount =
            if (modelOrdersHistory.isAccountFilterEnabled) View.VISIBLE else View.GONE
        binding.operationTraysViewOrdersHistoryHomeFilterAccountCard.visibility = visibilityAccount
        binding.operationTraysViewOrdersHistoryHomeFilterAccountUnderline.visibility = visibilityAccount
    }
}
