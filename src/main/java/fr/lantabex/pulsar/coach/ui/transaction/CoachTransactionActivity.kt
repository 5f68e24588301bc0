/*
 * Shows a paginated, sticky-header list of coach transactions chosen by a ReportFilter passed in
 * the launching intent. The activity reads that filter and uses it to build its presenter from a
 * Koin scope. The presenter then pushes loading, item, empty and error states back through the
 * ScreenView6 overrides. Only CoachTransactionItem models become adapter rows, and a flag tap
 * toggles the row in place and reports it to the presenter. The PaymentActionListener callbacks
 * are forwarded to an instance taken from the global Koin context.
 */
package fr.lantabex.pulsar.coach.ui.transaction

import unnamed.of
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import fr.lantabex.pulsar.accounts.ui.common.TransactionListItem
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.ActivityCoachTransactionBinding
import unnamed.ActivityNavigator2
import unnamed.AmountItem
import unnamed.AnimationIds
import unnamed.BaseItem
import unnamed.openTransactionsCarousel
import unnamed.CoachTransactionItem
import unnamed.GlobalCardPaymentInput
import unnamed.CoachLayouts
import unnamed.UiModel
import unnamed.PasswordView
import unnamed.PaymentActionListener
import unnamed.AccountsParamKey
import unnamed.PlaceholderItem3
import unnamed.ReportFilter
import unnamed.ScreenView6
import unnamed.SectionItem
import unnamed.StickyHeaderAdapter
import unnamed.StickyHeaderItemDecoration
import unnamed.ThresholdLabels
import unnamed.TransactionSource
import unnamed.getIntParam
import unnamed.scope
import org.koin.core.context.GlobalContext

internal class CoachTransactionActivity : MvpActivity<ScreenView6, PasswordView>(), ScreenView6,
    PaymentActionListener {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCoachTransactionBinding.inflate(layoutInflater) }

    /**
     * On API 33 and above the typed getParcelable is used; below that the untyped get is
     * safe-cast. Both a missing extra and one of another type end in IllegalStateException on the
     * first access.
     */
    private val listSource: ReportFilter by lazy {
        val key = "COACH_TRANSACTION_LIST_SOURCE_INTENT_EXTRA_TAG"
        val extras = intent?.extras
        val value = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, ReportFilter::class.java)
            } else {
                extras.get(key) as? ReportFilter
            }
        } else {
            null
        }
        value ?: error("Missing intent parameter for key: $key")
    }

    /**
     * The presenter is created once, on first access, with the filter and a page size, where 25 is
     * passed as the fallback for AUGMENTED_PAGINATION_SIZE. Because it reads listSource, building
     * it also needs the intent extra.
     */
    private val viewModelDelegate: PasswordView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get(PasswordView::class, null) {
            of(
                listSource,
                configuration.getIntParam(
                    AccountsParamKey.AUGMENTED_PAGINATION_SIZE, 25
                )
            )
        }
    }

    /**
     * Assigned in onInit, so showItems or a flag tap before onInit would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var topCategoryAdapter: StickyHeaderAdapter<CoachTransactionItem>

    override val presenter: PasswordView get() = viewModelDelegate

    /**
     * Resolved when the activity object is constructed, so Koin's global context must already be
     * started by then.
     */
    private val delegate: PaymentActionListener =
        GlobalContext.get().get(PaymentActionListener::class, null, null)

    /**
     * The content view is set before any binding view is touched. The list stays hidden behind the
     * loader until showItems or displayEmptyState runs.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        trackPageLoad()

        binding.toolbar.title = listSource.title
        initToolbar(true, true)
        showLoader()
        topCategoryAdapter = StickyHeaderAdapter(listOf(CoachLayouts.STICKY_HEADER), false)

        binding.transactionsRecyclerView.apply {
            setHasFixedSize(false)
            adapter = topCategoryAdapter
            addItemDecoration(StickyHeaderItemDecoration(topCategoryAdapter))
            // This first pager callback calls requestNextPage; showItems later swaps it for
            // loadNextPage.
            onLoadNextPage = { presenter.requestNextPage(checkIfDataLoading = false) }
        }
    }

    override fun setLayout(
        accountId: Int,
        month: Int,
        transactionId: Int,
        source: TransactionSource
    ) = openTransactionsCarousel(
        this,
        accountId,
        month,
        transactionId,
        source
    )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onInit.
        presenter.showLoading()
    }

    fun showLoader() {
        binding.transactionsRecyclerView.visibility = View.GONE
        binding.loader.showRes()
    }

    private fun trackPageLoad() {
        // The when has no else branch, so a fourth ReportFilter subtype needs its own page tag
        // here.
        val page = when (listSource) {
            is ReportFilter.CategoryFilter -> "comptes_application_Pageload_detailsoperationscategories"
            is ReportFilter.IncomeFilter -> "comptes_application_Pageload_entreesortieargent:entrees"
            is ReportFilter.ExpensesFilter -> "comptes_application_Pageload_entreesortieargent:sorties"
        }
        tagger.tag(page)
    }

    /**
     * The presenter gets the presentation before the toggle, so a row with isFlagged false is
     * reported as false and then shown as true. The replacement row reuses this same handler, so a
     * second tap flips it back. Rows are matched by model equality.
     */
    private fun renderTransactionAdapter(item: TransactionListItem<CoachTransactionItem.Transaction>) {
        onDismiss()
        val transaction = item.model.presentation
        presenter.showWarning(transaction)
        // Swap the matching row for a copy with the flag toggled
        topCategoryAdapter.replaceMatching(
            item = TransactionListItem(
                model = item.model.copy(
                    presentation = transaction.copy(isFlagged = !transaction.isFlagged)
                ),
                onSelection = presenter::showError,
                onFlag = ::renderTransactionAdapter
            )
        ) { it.model == item.model }
    }

    private fun playLayoutAnimation() {
        binding.transactionsRecyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(this, AnimationIds.LAYOUT_ANIMATION)
        binding.transactionsRecyclerView.scheduleLayoutAnimation()
    }


    override fun displayItems(items: List<UiModel>, shouldHideGlobalLoader: Boolean) =
        showItems(items, shouldHideGlobalLoader)

    /**
     * Each of the four CoachTransactionItem subtypes maps to its own adapter item type. Only
     * Transaction rows take the selection and flag handlers.
     */
    private fun toAdapterItem(item: CoachTransactionItem): BaseItem<out CoachTransactionItem> = when (item) {
        is CoachTransactionItem.Placeholder -> PlaceholderItem3(model = item)
        is CoachTransactionItem.Amount -> AmountItem(model = item)
        is CoachTransactionItem.Transaction -> TransactionListItem(
            model = item,
            onSelection = presenter::showError,
            onFlag = ::renderTransactionAdapter
        )
        is CoachTransactionItem.Section -> SectionItem(
            model = item
        )
    }

    override fun showItems(
        items: List<UiModel>,
        shouldHideGlobalLoader: Boolean
    ): Unit = binding.loader.hide {
        // Models that are not CoachTransactionItem are dropped here instead of failing.
        topCategoryAdapter.updateItems(items.mapNotNull { item ->
            when (item) {
                is CoachTransactionItem -> toAdapterItem(item)
                else -> null
            }
        })
        binding.transactionsRecyclerView.visibility = View.VISIBLE
        binding.transactionsRecyclerView.onLoadNextPage = { presenter.loadNextPage() }
        // The entrance animation plays only when the caller asks for the global loader to be
        // hidden.
        if (shouldHideGlobalLoader) playLayoutAnimation()
    }

    /**
     * Swaps the list for the noSeries view once the loader has hidden.
     */
    override fun displayEmptyState() {
        binding.loader.hide {
            binding.noSeries.visibility = View.VISIBLE
            binding.transactionsRecyclerView.visibility = View.GONE
        }
    }

    override fun showMessage(input: GlobalCardPaymentInput) {
        ActivityNavigator2.openGlobalCardPayment(this, input)
    }

    override fun onCancel2() = delegate.onCancel2()

    override fun displayLoadingError(throwable: Throwable?) {
        // The same fixed labels are shown whatever the throwable is, including when it is null.
        binding.loader.showErrorRes(
            message = ThresholdLabels.PRIMARY_BUTTON,
            description = ThresholdLabels.SECONDARY_BUTTON
        )
    }

    override fun onConfirm() = delegate.onConfirm()

    /**
     * The qualified name calls the package-level showSurveyPrompt and passes this activity to it.
     */
    override fun showSurveyPrompt() = fr.lantabex.pulsar.accountssdk.ui.utils.showSurveyPrompt(this)

    /**
     * Also called at the start of each flag toggle.
     */
    override fun onDismiss() = delegate.onDismiss()


}
