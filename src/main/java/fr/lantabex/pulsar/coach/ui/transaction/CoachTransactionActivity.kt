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
import unnamed.LayoutIds4
import unnamed.ListItem
import unnamed.PasswordView
import unnamed.PaymentActionListener
import unnamed.ParamKey2
import unnamed.PlaceholderItem3
import unnamed.ReportFilter
import unnamed.ScreenView6
import unnamed.SectionItem
import unnamed.StickyHeaderAdapter
import unnamed.StickyHeaderDecoration
import unnamed.ThresholdLabels
import unnamed.TransactionSource
import unnamed.getIntParam
import unnamed.scope
import org.koin.core.context.GlobalContext

internal class CoachTransactionActivity : MvpActivity<ScreenView6, PasswordView>(), ScreenView6,
    PaymentActionListener {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCoachTransactionBinding.inflate(layoutInflater) }

    private val listSource: ReportFilter by lazy {
        val key = "COACH_TRANSACTION_LIST_SOURCE_INTENT_EXTRA_TAG"
        val extras = intent?.extras
        val value = if (extras != null) {
            // getParcelable with a class argument exists only from API 33. Older releases fall
            // back to the untyped get and a safe cast, so a wrong type yields null rather than a
            // crash.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, ReportFilter::class.java)
            } else {
                extras.get(key) as? ReportFilter
            }
        } else {
            null
        }
        // A missing or mistyped extra throws on first access. trackPageLoad in onInit reads it
        // first, so the screen fails at startup.
        value ?: error("Missing intent parameter for key: $key")
    }

    /**
     * The presenter receives the filter and the page size, which is 25 unless the launch
     * parameters override it.
     */
    private val viewModelDelegate: PasswordView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope(this).get(PasswordView::class, null) {
            of(
                listSource,
                launchParams().getIntParam(
                    ParamKey2.AUGMENTED_PAGINATION_SIZE, 25
                )
            )
        }
    }

    private lateinit var topCategoryAdapter: StickyHeaderAdapter<CoachTransactionItem>

    override val presenter: PasswordView get() = viewModelDelegate

    /**
     * This is resolved when the activity is constructed, before onCreate, so it cannot depend on
     * anything set up in onInit.
     */
    private val delegate: PaymentActionListener =
        GlobalContext.get().scopeRegistry.rootScope.get(PaymentActionListener::class, null, null)

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        trackPageLoad()

        binding.toolbar.title = listSource.title
        initToolbar(true, true)
        showLoader()
        topCategoryAdapter = StickyHeaderAdapter(listOf(LayoutIds4.STICKY_HEADER), false)

        binding.transactionsRecyclerView.apply {
            setHasFixedSize(false)
            adapter = topCategoryAdapter
            addItemDecoration(StickyHeaderDecoration(topCategoryAdapter))
            // This first callback requests with checkIfDataLoading = false. Once items arrive,
            // showItems replaces it with loadNextPage.
            setOnLoadNextPage { presenter.requestNextPage(checkIfDataLoading = false) }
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

    /**
     * showLoading runs on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        presenter.showLoading()
    }

    fun showLoader() {
        binding.transactionsRecyclerView.visibility = View.GONE
        binding.loader.showRes()
    }

    private fun trackPageLoad() {
        // The when has no else, so adding a ReportFilter subtype stops compilation until it gets a
        // page tag here.
        val page = when (listSource) {
            is ReportFilter.CategoryFilter -> "comptes_application_Pageload_detailsoperationscategories"
            is ReportFilter.IncomeFilter -> "comptes_application_Pageload_entreesortieargent:entrees"
            is ReportFilter.ExpensesFilter -> "comptes_application_Pageload_entreesortieargent:sorties"
        }
        tagger.tag(page)
    }

    private fun renderTransactionAdapter(item: TransactionListItem<CoachTransactionItem.Transaction>) {
        // Any open dialog is dismissed before the warning for the pre-toggle transaction is shown.
        onDismiss()
        val transaction = item.item.presentation
        presenter.showWarning(transaction)
        // Swap the matching row for a copy with the flag toggled
        topCategoryAdapter.replaceMatching(
            newItem = TransactionListItem(
                item = item.item.copy(
                    presentation = transaction.copy(isFlagged = !transaction.isFlagged)
                ),
                showAlert = presenter::showError,
                updateItem = ::renderTransactionAdapter
            )
        ) { it.item == item.item }
    }

    private fun playLayoutAnimation() {
        binding.transactionsRecyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(this, AnimationIds.LAYOUT_ANIMATION)
        binding.transactionsRecyclerView.scheduleLayoutAnimation()
    }


    override fun displayItems(items: List<ListItem>, shouldHideGlobalLoader: Boolean) =
        showItems(items, shouldHideGlobalLoader)

    private fun toAdapterItem(item: CoachTransactionItem): BaseItem<out CoachTransactionItem> = when (item) {
        is CoachTransactionItem.Placeholder -> PlaceholderItem3(item = item)
        is CoachTransactionItem.Amount -> AmountItem(item = item)
        is CoachTransactionItem.Transaction -> TransactionListItem(
            item = item,
            showAlert = presenter::showError,
            updateItem = ::renderTransactionAdapter
        )
        is CoachTransactionItem.Section -> SectionItem(
            item = item
        )
    }

    private fun showItems(
        items: List<ListItem>,
        shouldHideGlobalLoader: Boolean
    ): Unit = binding.loader.hide {
        // Items that are not CoachTransactionItem are dropped silently, so an empty result leaves
        // an empty list rather than the empty state.
        topCategoryAdapter.updateItems(items.mapNotNull { item ->
            when (item) {
                is CoachTransactionItem -> toAdapterItem(item)
                else -> null
            }
        })
        binding.transactionsRecyclerView.visibility = View.VISIBLE
        binding.transactionsRecyclerView.setOnLoadNextPage { presenter.loadNextPage() }
        // The layout animation plays only when the global loader is being hidden, which keeps it
        // from replaying on paging updates.
        if (shouldHideGlobalLoader) playLayoutAnimation()
    }

    override fun displayEmptyState() {
        // The empty view replaces the list only after the loader's hide completes.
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
        binding.loader.showError(
            primaryButtonType = ThresholdLabels.PRIMARY_BUTTON,
            secondaryButtonType = ThresholdLabels.SECONDARY_BUTTON
        )
    }

    override fun onConfirm() = delegate.onConfirm()

    override fun showSurveyPrompt() = fr.lantabex.pulsar.accountssdk.ui.utils.showSurveyPrompt(this)

    override fun onDismiss() = delegate.onDismiss()


}
