/*
 * Shows the direct debit transactions of one account, driven by an MVI view model. The account id
 * travels in the fragment arguments, is read lazily and handed to the Koin-built view model as its
 * parameter. Loaded states replace the recycler adapter once the shimmer placeholder finishes a
 * cycle, while the empty state hides the list. Effects open the detail, search or filter screens.
 * Search and filter return through one shared launcher that reloads the view model, and the view
 * model is started again on every resume.
 */
package fr.lantabex.pulsar.directdebit.ui.main.transactions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.databinding.DirectDebitTransactionsFragmentBinding
import fr.lantabex.pulsar.directdebit.ui.filter.DirectDebitFilterActivity
import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitMainActivity
import fr.lantabex.pulsar.directdebit.ui.search.DirectDebitSearchActivity
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseItem
import unnamed.EmptyMarker
import unnamed.ItemAdapter
import unnamed.DirectDebitTransactionsListItem
import unnamed.OnClickFilter
import unnamed.OnClickSearch
import unnamed.OnClickTransaction
import unnamed.PlaceholderItem
import unnamed.SearchFilterItem
import unnamed.StatusItemViewHolder
import unnamed.TextCellItem
import unnamed.TextPairBinder
import unnamed.TitledItemDelegate
import unnamed.TransactionsLoaded
import unnamed.TypeToggleItem
import unnamed.addIncludedLayouts
import unnamed.launchDirectDebitDetail
import unnamed.startModalActivityForResult
import unnamed.viewBinding

class DirectDebitTransactionsFragment : MviFragment(R.layout.direct_debit_transactions_fragment) {

    companion object {

        private const val ARGUMENT_ACCOUNT_ID = "ARGUMENT_ACCOUNT_ID"

        /**
         * A null accountId is allowed here; the lazy reader turns it into an empty string.
         */
        fun newInstance(accountId: String?): DirectDebitTransactionsFragment =
            DirectDebitTransactionsFragment().apply {
                arguments = bundleOf(ARGUMENT_ACCOUNT_ID to accountId)
            }
    }

    private val binding by viewBinding(DirectDebitTransactionsFragmentBinding::bind)

    // Account id passed in the arguments, empty when missing
    private val accountId: String by lazy {
        val arguments = arguments
        val value: String? = if (arguments != null) {
            // The lookup branches on the platform version; below API 33 the untyped get with a
            // safe cast yields null for any non-String value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(ARGUMENT_ACCOUNT_ID, String::class.java)
            } else {
                arguments.get(ARGUMENT_ACCOUNT_ID) as? String
            }
        } else {
            null
        }
        // The fallback means the view model always receives a non-null id, which is empty when no
        // argument was set.
        value ?: ""
    }

    /**
     * The lazy accountId is resolved only on first access of the view model, by which time the
     * arguments are attached.
     */
    private val viewModel: DirectDebitTransactionsViewModel by viewModel { parametersOf(accountId) }

    /**
     * This is registered as a property initializer, so registration happens before the fragment is
     * created, as the API requires. The result code is ignored, so any return, even a cancel,
     * triggers a reload.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.reload() }

    /**
     * Maps each list item subtype to its row wrapper. Row clicks call back into the view model,
     * which answers with the effects handled in onViewCreated.
     */
    private fun createItemView(item: DirectDebitTransactionsListItem): BaseItem<out DirectDebitTransactionsListItem> =
        when (item) {
            is DirectDebitTransactionsListItem.Type -> TypeToggleItem(item, viewModel::onDirectDebitTypeSelected)
            is DirectDebitTransactionsListItem.SearchAndFilter -> SearchFilterItem(
                item,
                viewModel::onSearchClicked,
                viewModel::onFilterClicked
            )

            is DirectDebitTransactionsListItem.Section -> TitledItemDelegate(item)
            is DirectDebitTransactionsListItem.Title -> TextCellItem(item)
            is DirectDebitTransactionsListItem.Transaction -> StatusItemViewHolder(item, viewModel::onTransactionClicked)
            is DirectDebitTransactionsListItem.Divider -> PlaceholderItem(item)
            is DirectDebitTransactionsListItem.Spacer -> TextPairBinder(item)
        }

    private fun renderTransactions(items: List<DirectDebitTransactionsListItem>) = with(binding.recyclerViewDirectDebit) {
        // Each render builds a fresh adapter, so the whole list is replaced rather than diffed.
        adapter = ItemAdapter(items.map(::createItemView))
        // With the animator cleared, swapping the adapter does not animate rows.
        itemAnimator = null
        addIncludedLayouts(
            unnamed.DirectDebitLayouts.y,
            unnamed.SearchLayouts.search_filter,
            unnamed.ItemLayouts.titleItem
        )
        // Restores visibility, because the empty state sets the list to GONE.
        visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, coming back from another screen starts loading again.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the host is not DirectDebitMainActivity this is null, and transaction clicks then do
        // nothing.
        val directDebitMainActivity = activity as? DirectDebitMainActivity
        observeStates(viewModel) { state ->
            when (state) {
                is TransactionsLoaded -> binding.shimmering.root.stopAfterCycle {
                    renderTransactions(
                        state.items
                    )
                }

                is EmptyMarker -> {
                    // The empty state stops the shimmer at once, with no cycle wait.
                    binding.shimmering.root.stopShimmer()
                    binding.recyclerViewDirectDebit.visibility = View.GONE
                }

                else -> Unit
            }
        }
        observeEffects(viewModel) { event ->
            when (event) {
                is OnClickTransaction -> directDebitMainActivity?.let {
                    // The detail screen reports through the activity's validationLauncher, not
                    // this fragment's, so its result does not trigger the reload here.
                    it.launchDirectDebitDetail(
                        event.directDebitUIModel.id,
                        it.validationLauncher
                    )
                }

                is OnClickSearch -> activity?.let {
                    it.startModalActivityForResult(
                        Intent(it, DirectDebitSearchActivity::class.java),
                        activityResultLauncher
                    )
                }

                is OnClickFilter -> activity?.let {
                    it.startModalActivityForResult(
                        Intent(it, DirectDebitFilterActivity::class.java),
                        activityResultLauncher
                    )
                }

            }
        }
    }
}
