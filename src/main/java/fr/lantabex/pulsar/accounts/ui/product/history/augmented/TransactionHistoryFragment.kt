/*
 * Fragment that shows a paged list of transactions with sticky headers for one history input and
 * acts as the view for a presenter injected through Koin. newInstance stores the history input and
 * a synchronization flag in the arguments, and both are read only when the presenter is first
 * resolved. showTransactions maps each incoming ListRow to an adapter item whose callbacks lead
 * back to the presenter or to the filter screen. A successful result from the filter activity
 * refreshes the list, and PaymentActionListener callbacks are passed on to a delegate taken from
 * the global Koin context.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.augmented

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.ui.common.TransactionListItem
import fr.lantabex.pulsar.accounts.ui.product.history.filter.TransactionFilterActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import unnamed.ActivityNavigator2
import unnamed.AugmentedHistoryView
import unnamed.BaseItem
import unnamed.AccountsParamKey
import unnamed.FeatureScreen
import unnamed.FilterParameters
import unnamed.GlobalCardPaymentInput
import unnamed.IncurHeaderItem
import unnamed.ListRow
import unnamed.ModelNode
import unnamed.ModelScreenItem
import unnamed.PassThroughIntentContract
import unnamed.PaymentActionListener
import unnamed.PaymentMethod
import unnamed.PlaceholderItem
import unnamed.SearchFilterItem
import unnamed.StickyHeaderAdapter
import unnamed.StickyHeaderItemDecoration
import unnamed.SummaryItem
import unnamed.TextItem4
import unnamed.TransactionHistoryBinding
import unnamed.TransactionNavKey
import unnamed.UnavailableMessageFragment
import unnamed.getIntParam
import unnamed.hasFeature
import unnamed.replaceFragment
import unnamed.createSingleButtonDialog
import unnamed.viewBinding

internal class TransactionHistoryFragment : MvpFragment<AugmentedHistoryView, ProductHistoryView>(
    R.layout.fragment_transaction_history
), AugmentedHistoryView, PaymentActionListener {

    /**
     * Resolved when the fragment is constructed rather than lazily, so a matching definition must
     * already be registered in the global Koin context before the fragment is instantiated.
     */
    private val syncDelegate: PaymentActionListener = GlobalContext.get().get()
    private val binding by viewBinding(TransactionHistoryBinding::bind)

    /**
     * Lazy, so the arguments are read on first access. Missing arguments or a value of another
     * type both end in error, which throws IllegalStateException. Below API 33 the untyped lookup
     * plus the safe cast turns a wrong type into null before that check.
     */
    private val historyInput: HistoryItem by lazy {
        val key = Companion.KEY_TRANSACTION_HISTORY_INPUT
        // Parcelable lookup by class is only available from API 33
        val value = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(key, HistoryItem::class.java)
            } else {
                args.get(key) as? HistoryItem
            }
        }
        value ?: error("Missing intent parameter for key: $key")
    }
    /**
     * Assigned in onViewCreated. If showTransactions or a flag toggle reaches it before then, it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var transactionsAdapter: StickyHeaderAdapter<ListRow>

    /**
     * This when is an expression with no else branch, so it must stay exhaustive. A new ListRow
     * subtype needs its own branch here before the code compiles.
     */
    private fun toAdapterItem(row: ListRow): BaseItem<out ListRow> = when (row) {
        is ListRow.Spacer -> PlaceholderItem(row)
        is ListRow.Footer -> ModelNode(row)
        is ListRow.Summary -> SummaryItem(row)
        is ListRow.SearchFilter -> SearchFilterItem(
            row,
            { presenter.showProgress() },
            { openFilter() },
        )

        is ListRow.DateHeader -> TextItem4(row)
        is ListRow.Transaction -> TransactionListItem(
            row,
            { presenter.showTransaction(it) },
            { onTransactionFlagged(it) },
        )

        is ListRow.IncurHeader -> IncurHeaderItem(row)
        is ListRow.EmptyState -> ModelScreenItem(row)
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created. Only RESULT_OK triggers a refresh; a cancelled filter screen leaves the list as it
     * was.
     */
    private val filterLauncher = registerForActivityResult(PassThroughIntentContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) presenter.refresh()
    }

    /**
     * Resolved on first access of presenter, which also forces historyInput. The parameter order
     * must match the Koin definition. The page size falls back to 25 when the param is absent, and
     * the error fires when the fragment has no arguments bundle.
     */
    override val presenter: ProductHistoryView by inject {
        val pfmSynchronize =
            arguments?.getBoolean(Companion.KEY_PFM_SYNCHRONIZED)
                ?: error("Missing pfm synchronization value")
        parametersOf(
            historyInput,
            pfmSynchronize,
            stepUpFlow.getIntParam(AccountsParamKey.AUGMENTED_PAGINATION_SIZE, 25),
        )
    }

    /**
     * All list setup runs before super.onViewCreated, so transactionsAdapter is already assigned
     * when the base class code runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val headers = listOf(
            R.layout.item_history_header,
            R.layout.item_transaction_list,
        )
        // isFilterActive is read once here, at adapter creation.
        transactionsAdapter = StickyHeaderAdapter(
            headers,
            presenter.isFilterActive,
        )
        binding.recyclerView.apply {
            setHasFixedSize(false)
            adapter = transactionsAdapter
            addItemDecoration(StickyHeaderItemDecoration(transactionsAdapter))
            // The presenter is asked for the next page when the list signals it needs more rows.
            onLoadNextPage = { presenter.loadNextPage() }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    // Toggles the flag of the transaction and replaces its row in the list
    private fun onTransactionFlagged(item: TransactionListItem<ListRow.Transaction>) {
        val oldItem = item.model
        // The delegate is dismissed and the details are opened before the row is rebuilt.
        onDismiss()
        presenter.openDetails(oldItem.transaction)
        // Works on a copy, so the old model stays unchanged and can still be matched below. For
        // example, isFlagged false becomes true in the copy.
        val newPresentation = oldItem.transaction.run { copy(isFlagged = !isFlagged) }
        val newItem = TransactionListItem(
            oldItem.withTransaction(newPresentation),
            { presenter.showTransaction(it) },
            { onTransactionFlagged(it) },
        )
        // Rows are found by equality with the old model, so the replacement depends on how
        // ListRow.Transaction implements equals.
        transactionsAdapter.replaceMatching(newItem) { it.model == oldItem }
    }

    private fun openFilter() {
        val activity = requireActivity()
        val intent = Intent(activity, TransactionFilterActivity::class.java)
        // isMultipleAccount is fixed to false here. Two flags come from stepUpFlow features and
        // two from the history input.
        intent.putExtra(
            "EXTRA_FILTER_PARAMETERS",
            FilterParameters(
                isAdvancedSearch = stepUpFlow.hasFeature(FeatureScreen.ADVANCED_SEARCH),
                shouldSuggestTags = stepUpFlow.hasFeature(FeatureScreen.TRANSACTION_FILTER_TAG),
                isMultipleAccount = false,
                isProAccount = historyInput.isProAccount(),
                isCardRelated = historyInput.isNotAccount(),
            ),
        )
        filterLauncher.launch(intent)
    }

    companion object {

        private const val KEY_TRANSACTION_HISTORY_INPUT = "KEY_TRANSACTION_HISTORY_INPUT"
        private const val KEY_PFM_SYNCHRONIZED = "KEY_PFM_SYNCHRONIZED"

        /**
         * Builds the only arguments bundle this fragment reads. Creating the fragment with its
         * bare constructor makes the first access to historyInput or presenter fail.
         */
        fun newInstance(
            transactionsHistoryInput: HistoryItem,
            isPfmSynchronized: Boolean,
        ): TransactionHistoryFragment {
            return TransactionHistoryFragment().apply {
                arguments = bundleOf(
                    KEY_TRANSACTION_HISTORY_INPUT to transactionsHistoryInput,
                    KEY_PFM_SYNCHRONIZED to isPfmSynchronized,
                )
            }
        }
    }

    override fun showTransactions(rows: List<ListRow>) {
        val items = rows.map { toAdapterItem(it) }
        // The shimmer stops after its current cycle while the new items are handed to the adapter.
        binding.shimmering.root.stopAfterCycle()
        transactionsAdapter.updateItems(items)
    }

    override fun showEmptyState() {
        createSingleButtonDialog(
            requireContext(),
            R.string.transaction_history_dialog_message,
        ).show()
    }

    override fun showHeader(input: GlobalCardPaymentInput) {
        val activity = requireActivity()
        ActivityNavigator2.openGlobalCardPayment(
            activity,
            input,
        )
    }

    override fun showLoading() {
        fr.lantabex.pulsar.accountssdk.ui.utils.showSurveyPrompt(requireContext())
    }

    /**
     * Hides the list and puts an unavailable message into fragment_container in its place.
     */
    override fun hideProgress() {
        binding.recyclerView.visibility = View.GONE
        replaceFragment(
            containerId = R.id.fragment_container,
            fragment = UnavailableMessageFragment.newInstance(
                primaryText = getString(R.string.transaction_history_unavailable_title),
                secondaryText = getString(R.string.transaction_history_unavailable_message),
            ),
        )
    }

    override fun showAccountInfo(searchTransactionInput: PaymentMethod) {
        val activity = requireActivity()
        ActivityNavigator2.openSearchTransaction(
            activity,
            searchTransactionInput,
            stepUpFlow,
        )
    }

    override fun showDateRange(
        maxDays: Int,
        minDays: Int,
        principalAccountKey: Int,
        source: TransactionNavKey
    ) {
        val activity = requireActivity()
        ActivityNavigator2.openAccountTransactionsCarousel(
            activity,
            maxDays,
            minDays,
            principalAccountKey,
            source,
        )
    }

    /**
     * The three PaymentActionListener callbacks only forward to syncDelegate.
     */
    override fun onConfirm() {
        syncDelegate.onConfirm()
    }

    override fun onDismiss() {
        syncDelegate.onDismiss()
    }

    override fun onCancel2() {
        syncDelegate.onCancel2()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        presenter.hideProgress()
    }
}
