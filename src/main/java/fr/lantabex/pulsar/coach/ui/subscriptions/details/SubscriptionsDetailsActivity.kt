/*
 * Shows the details of one subscription: an icon, a balance header and a list of its transactions
 * with sticky headers. The presenter is injected by Koin with the merchant id from the launching
 * intent and a page size from configuration. After that, the presenter calls the view methods here
 * to switch between the list, the shimmer placeholder, an error list and a no-subscription
 * message. createRow maps each TransactionState to its row type, and Transaction rows route clicks
 * back to presenter.onTransactionClicked, which can lead to showDialog opening the transactions
 * carousel.
 */
package fr.lantabex.pulsar.coach.ui.subscriptions.details

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.ui.common.TransactionListItem
import fr.lantabex.pulsar.accountssdk.ui.utils.showSurveyPrompt
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.BaseItem
import unnamed.CoachAnimations
import unnamed.AccountsParamKey
import unnamed.Message
import unnamed.PlaceholderItem3
import unnamed.StickyHeaderAdapter
import unnamed.SubscriptionsDetailsBinding
import unnamed.SubscriptionsDetailsPresenter
import unnamed.TransactionState
import unnamed.SubscriptionsDetailsView
import unnamed.TextItemViewBinder
import unnamed.TextItemViewHolder
import unnamed.TransactionSource
import unnamed.UiModel
import unnamed.openTransactionsCarousel
import unnamed.getIntParam

class SubscriptionsDetailsActivity : MvpActivity<SubscriptionsDetailsView, SubscriptionsDetailsPresenter>(),
    SubscriptionsDetailsView {

    /**
     * This is created on first access without synchronization, and onInit is the first code here
     * to touch it.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        SubscriptionsDetailsBinding.inflate(layoutInflater)
    }

    /**
     * It is resolved lazily, on the first presenter access, and throws IllegalStateException when
     * there are no extras or the key holds no String.
     */
    private val merchantId: String by lazy {
        val key = "COACH_SUBSCRIPTION_DETAIL_MERCHANT_ID"
        val extras = intent?.extras
        val value = when {
            extras == null -> null
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, String::class.java)
            else -> extras.get(key) as? String
        }
        value ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    private val adapter = StickyHeaderAdapter<TransactionState>()

    /**
     * The parameters are positional: the merchant id comes first, then the page size, which
     * defaults to 25 when the configuration does not provide it.
     */
    override val presenter: SubscriptionsDetailsPresenter by inject {
        parametersOf(
            merchantId,
            configuration.getIntParam(AccountsParamKey.AUGMENTED_PAGINATION_SIZE, 25)
        )
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(viewBinding.root)
        initToolbar(true, true)
        // The result stays canceled unless other code sets a different one before the activity
        // finishes.
        setResult(Activity.RESULT_CANCELED, intent)

        viewBinding.transactionListLayout.recyclerView.run {
            // Nested scrolling is disabled and the size is not fixed, so the list's height follows
            // its items instead of scrolling on its own.
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            adapter = this@SubscriptionsDetailsActivity.adapter
        }
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun showSubscriptionIcon(rootId: Int) {
        viewBinding.subscriptionDetailIcon.isVisible = true
        viewBinding.subscriptionDetailIcon.setImageResource(rootId)
    }

    override fun showSubscriptionBitmap(bitmap: Bitmap) {
        viewBinding.subscriptionDetailIcon.isVisible = true
        viewBinding.subscriptionDetailIcon.setImageBitmap(bitmap)
    }

    override fun showBalance(amount: Message) {
        viewBinding.subscriptionDetailHeader.isVisible = true
        viewBinding.subscriptionDetailBalanceDescription.isVisible = true
        viewBinding.subscriptionDetailAmount.isVisible = true
        viewBinding.subscriptionDetailAmount.text = amount.resolveToString(this)
    }

    override fun showTransactionsLoading() {
        // The list is hidden and the shimmer starts if loading lasts over 500 ms.
        viewBinding.transactionListLayout.recyclerView.isGone = true
        viewBinding.transactionListLayout.shimmering.shimmeringLayout.stopShimmer()
    }

    override fun showTransactions(items: List<UiModel>, shouldHideGlobalLoader: Boolean) {
        // The cast throws ClassCastException for any item that is not a TransactionState.
        adapter.updateItems(items.map { createRow(it as TransactionState) })
        viewBinding.transactionListLayout.recyclerView.isVisible = true
        // The layout animation waits for the shimmer to finish its current cycle and plays only
        // when shouldHideGlobalLoader is true.
        viewBinding.transactionListLayout.shimmering.shimmeringLayout.stopAfterCycle {
            if (shouldHideGlobalLoader) playLayoutAnimation()
        }
    }

    private fun playLayoutAnimation() {
        viewBinding.transactionListLayout.recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(this, CoachAnimations.layout_transactions)
        viewBinding.transactionListLayout.recyclerView.scheduleLayoutAnimation()
    }

    override fun navigateBack() {
        // Back navigation only triggers the survey prompt here and does not call finish.
        showSurveyPrompt(this)
    }

    override fun hideTransactions() {
        viewBinding.transactionListLayout.recyclerView.isGone = true
        viewBinding.transactionListLayout.shimmering.shimmeringLayout.stopShimmer()
    }

    override fun showNoSubscriptionForPeriod() {
        viewBinding.subscriptionDetailHeader.isGone = true
        viewBinding.noSubscriptionForPeriod.isVisible = true
    }

    override fun showError(error: Throwable) {
        // The throwable is ignored; after the shimmer cycle ends, the list is replaced by an
        // OpenTransaction row followed by a NoTransaction row.
        viewBinding.transactionListLayout.shimmering.shimmeringLayout.stopAfterCycle {
            adapter.updateItems(
                listOf(
                    TextItemViewHolder(TransactionState.OpenTransaction),
                    TextItemViewBinder(TransactionState.NoTransaction)
                )
            )
            viewBinding.transactionListLayout.recyclerView.isVisible = true
        }
    }

    override fun showDialog(
        transactionId: Int,
        loadedCount: Int,
        totalCount: Int,
        source: TransactionSource
    ) {
        // The loaded and total counts are passed so the carousel knows how far the transactions go
        // beyond those already loaded.
        openTransactionsCarousel(this, transactionId, loadedCount, totalCount, source)
    }

    /**
     * This when expression has no else branch, so any new TransactionState subtype needs its own
     * branch here.
     */
    private fun createRow(item: TransactionState) = when (item) {
        is TransactionState.OpenTransaction -> TextItemViewHolder(item)
        is TransactionState.Transaction -> TransactionListItem(item, presenter::onTransactionClicked)
        is TransactionState.ClosedTransaction -> PlaceholderItem3(item)
        is TransactionState.NoTransaction -> TextItemViewBinder(item)
    }
}
