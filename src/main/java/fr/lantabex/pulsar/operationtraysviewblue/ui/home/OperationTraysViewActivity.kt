/*
 * Runs the operation trays home screen: a card for orders to validate, one for pending orders and
 * a history card, each forwarding presses to the injected presenter. The presenter calls back
 * through OperationTraysViewContract. showLoadingState swaps the counts for shimmer placeholders
 * and disables the cards, then showSummary or displayError stops the progress cycle on both
 * layouts. Category and account pickers go through one shared launcher whose result code is handed
 * back to the presenter, while the orders history opens with no result.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.transition.TransitionManager
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.getPluralString
import org.koin.android.ext.android.inject
import unnamed.CountLabelKeys
import unnamed.LabelKeys
import unnamed.MessageOptions
import unnamed.OperationsSynthesis
import unnamed.OperationTraysViewBinding
import unnamed.OperationTraysView10
import unnamed.operationsIntent
import unnamed.ordersHistoryFilterIntent
import unnamed.welcomeIntent
import unnamed.launchWithLauncher

class OperationTraysViewActivity : MvpActivity<OperationTraysViewContract, OperationTraysView10>(),
    OperationTraysViewContract {

    /**
     * Inflated without locking on first access, which happens in onInit through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OperationTraysViewBinding.inflate(layoutInflater) }

    override val presenter: OperationTraysView10 by inject()

    /**
     * Shared by showCategories, showCategoryFilter and openAccountPicker; the callback sees only
     * the result code, not which screen returned it.
     */
    private val filterResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                22 -> presenter.hideLoading()
                else -> {
                    presenter.showTrayAt(result.resultCode)
                }
            }
        }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
        // The lambdas passed to b.C route the orders-to-validate card to navigateBack, the
        // pending-orders card to showRetry and the history card to showEmpty.
        b.C(binding.operationTraysViewOrdersToValidateCard) {
            presenter.navigateBack()
        }

        b.C(binding.operationTraysViewPendingOrdersCard) {
            presenter.showRetry()
        }

        b.C(binding.operationTraysViewHistoryCard) {
            presenter.showEmpty()
        }
    }

    /**
     * Same intent as showCategoryFilter apart from the title key, and both results arrive at
     * filterResultLauncher.
     */
    override fun showCategories(categories: List<OperationTraysViewOperationCategory>) {
        launchWithLauncher(
            operationsIntent(
                categories,
                LabelKeys.categoriesTitle
            ),
            filterResultLauncher
        )
    }

    override fun openAccountPicker() {
        // Launched with an empty lambda through the shared launcher, so its result code also ends
        // in showTrayAt or hideLoading.
        launchWithLauncher(welcomeIntent {}, filterResultLauncher)
    }

    override fun displayError(messageOptions: MessageOptions) {
        // The message is shown only from the first layout's callback, and the second layout is
        // stopped with an empty one. Neither callback changes the content, shimmer, card or arrow
        // state left by showLoadingState.
        binding.operationTraysViewOrdersToValidateLayout.stopAfterCycle(false) {
            showMessage(
                messageOptions
            )
        }

        binding.operationTraysViewPendingOrdersLayout.stopAfterCycle(false) { }
    }

    override fun showCategoryFilter(categories: List<OperationTraysViewOperationCategory>) {
        launchWithLauncher(
            operationsIntent(
                categories,
                LabelKeys.categoryFilterTitle
            ),
            filterResultLauncher
        )
    }

    override fun showLoadingState() {
        binding.operationTraysViewOrdersToValidateLayout.showProgress()
        binding.operationTraysViewPendingOrdersLayout.showProgress()
        // INVISIBLE rather than GONE keeps each content view's space, so swapping in the shimmer
        // does not shift the layout.
        binding.operationTraysViewOrdersToValidateContent.visibility = View.INVISIBLE
        binding.operationTraysViewOrdersToValidateContentShimmering.visibility = View.VISIBLE
        // Disabled cards ignore presses until showSummary enables them again for a positive count.
        binding.operationTraysViewOrdersToValidateCard.isEnabled = false

        binding.operationTraysViewOrdersToValidateArrow.visibility = View.INVISIBLE

        binding.operationTraysViewPendingOrdersContent.visibility = View.INVISIBLE
        binding.operationTraysViewPendingOrdersContentShimmering.visibility = View.VISIBLE
        binding.operationTraysViewPendingOrdersCard.isEnabled = false

        binding.operationTraysViewPendingOrdersArrow.visibility = View.INVISIBLE
        // Removed entirely here; it returns only in showSummary, and only when historyAvailable is
        // true.
        binding.operationTraysViewHistoryCard.visibility = View.GONE
    }

    override fun openOrdersHistory() {
        startActivity(ordersHistoryFilterIntent())
    }

    override fun showSummary(model: OperationsSynthesis) {
        // The updates run inside the stopAfterCycle callback. beginDelayedTransition is called
        // first so that the text and visibility changes after it are animated.
        binding.operationTraysViewOrdersToValidateLayout.stopAfterCycle(false) {
            TransitionManager.beginDelayedTransition(binding.operationTraysViewOrdersToValidateLayout)
            binding.operationTraysViewOrdersToValidateContent.text =
                getPluralString(
                    CountLabelKeys.ordersCount,
                    LabelKeys.ordersCountLabel,
                    model.ordersToValidateCount,
                    model.ordersToValidateCount
                )
            binding.operationTraysViewOrdersToValidateContent.visibility = View.VISIBLE
            binding.operationTraysViewOrdersToValidateContentShimmering.visibility = View.INVISIBLE
            // With ordersToValidateCount 0 the card stays disabled and its arrow becomes GONE;
            // with 3 the card is enabled and the arrow VISIBLE. Loading set the arrow INVISIBLE,
            // so a zero count also collapses its space.
            binding.operationTraysViewOrdersToValidateCard.isEnabled = model.ordersToValidateCount > 0
            binding.operationTraysViewOrdersToValidateArrow.visibility =
                if (model.ordersToValidateCount > 0) View.VISIBLE else View.GONE
        }

        binding.operationTraysViewPendingOrdersLayout.stopAfterCycle(false) {
            TransitionManager.beginDelayedTransition(binding.operationTraysViewPendingOrdersLayout)
            binding.operationTraysViewPendingOrdersContent.visibility = View.VISIBLE
            binding.operationTraysViewPendingOrdersContentShimmering.visibility = View.INVISIBLE
            binding.operationTraysViewPendingOrdersCard.isEnabled = model.pendingOrdersCount > 0
            binding.operationTraysViewPendingOrdersArrow.visibility =
                if (model.pendingOrdersCount > 0) View.VISIBLE else View.GONE
            binding.operationTraysViewPendingOrdersContent.text =
                getPluralString(
                    CountLabelKeys.ordersCount,
                    LabelKeys.ordersCountLabel,
                    model.pendingOrdersCount,
                    model.pendingOrdersCount
                )

            // Set inside the pending-orders callback, so the history card stays GONE from
            // showLoadingState until that layout's cycle stops.
            binding.operationTraysViewHistoryCard.visibility =
                if (model.historyAvailable) View.VISIBLE else View.GONE
        }
    }
}
