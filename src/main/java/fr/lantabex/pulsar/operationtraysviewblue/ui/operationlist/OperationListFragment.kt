/*
 * Shows one category's operations in a RecyclerView and hands nearly every decision to an injected
 * presenter, which is built with an order type read from the fragment arguments. The fragment also
 * implements the view interface the presenter calls back: showFilters rebuilds rows and counts
 * once loading ends, showCategory syncs the tri-state select-all control with the selection count,
 * and showProgress switches the selection controls in and out of edit mode. The presenter's
 * operations and operationsDisplayed lists are the shared state: counts and labels read the first,
 * rows the second. Host activities that implement OperationListView are told about clicks and
 * selection changes.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.operationlist

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import fr.lantabex.pulsar.operationtraysviewblue.R
import fr.lantabex.pulsar.operationtraysviewblue.databinding.OperationTraysViewOperationsFragmentBinding
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.ui.operations.OperationTraysViewOperationsActivity
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.getPluralString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ItemAdapter
import unnamed.OperationListView
import unnamed.OperationListModel
import unnamed.OperationTraysView2
import unnamed.OperationTraysView3
import unnamed.detailIntent
import unnamed.transferFilesIntent
import unnamed.SelectableOperation
import unnamed.OrderItemRow
import unnamed.addDefaultDecoration
import unnamed.viewBinding
import java.io.Serializable

/** Fragment which retrieves and displays the list of operations of [category]. */
class OperationListFragment : MvpFragment<OperationTraysView3, OperationTraysView2>(
    R.layout.operation_trays_view_operations_fragment
),
    OperationTraysView3 {

    /**
     * Reading the title goes through presenter.category, so it is one of the getters that creates
     * the lazy presenter on first use.
     */
    override val title: Int
        get() = category.tabsTitle

    private val binding: OperationTraysViewOperationsFragmentBinding by viewBinding(
        OperationTraysViewOperationsFragmentBinding::bind
    )

    /**
     * Koin's inject is lazy, so orderType() runs on the first presenter access; arguments must be
     * set before then or the presenter gets null.
     */
    override val presenter by inject<OperationTraysView2> { parametersOf(orderType()) }

    /** The category model associated with this fragment's category. */
    val category: OperationTraysViewOperationCategory
        get() = presenter.category

    /** Returns the search criteria for the operations search feature. */
    val searchItems: List<OperationTraysViewSearchItemModel>
        get() = presenter.searchCriteria

    /** Returns the action buttons that have to be displayed. */
    val actionButtons: ActionButtons
        get() = presenter.actionButtons

    /**
     * One adapter per fragment instance, attached again to each new view in onViewCreated, with
     * its rows replaced wholesale by showEmptyState.
     */
    private val orderAdapter: ItemAdapter<SelectableOperation> = ItemAdapter()

    /**
     * Both this and isSelectable read presenter.isLoading; showFilters uses isSelectable to decide
     * whether the Select button shows.
     */
    val isSelectAllowed: Boolean
        get() = presenter.isLoading

    val isSelectable: Boolean
        get() = presenter.isLoading

    val hasPendingOrders: Boolean
        get() = presenter.modelLoaded

    /** Called to apply the [criteria] of the search. */
    fun applySearchCriteria(criteria: OperationTraysViewSearchItemModel) {
        // Forwards to presenter.openSearchItem; the fragment touches no views here.
        presenter.openSearchItem(criteria)
    }

    /** Called to reload the list of orders. */
    fun reloadOrders() {
        // Calls the presenter's showEmptyState, not this fragment's override of the same name.
        presenter.showEmptyState()
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // Decoration and adapter are set on every created view because a recreated view starts
        // with a fresh RecyclerView.
        binding.operationTraysViewOrderRecyclerView.addDefaultDecoration()
        binding.operationTraysViewOrderRecyclerView.adapter = orderAdapter

        // operationTraysViewNumberOfOrders is the checkable select-all control, distinct from the
        // operationTraysViewNumberOfOrder count label.
        binding.operationTraysViewNumberOfOrders.setOnClickListener { onSelectAllClick(it) }
        binding.operationTraysViewOrderButtonSelect.setOnClickListener { onSelectClick(it) }
        binding.operationTraysViewOrderButtonCancelSelect.setOnClickListener { onCancelSelectClick(it) }
        binding.operationTraysViewOrdersInProgress.operationTraysViewOrdersInProgressButton.setOnClickListener {
            onActionButtonClick(it)
        }

        // Called last, once the adapter and all click listeners are in place.
        presenter.showError()
    }

    private fun onSelectAllClick(view: View) {
        // Manage the click depending on the select all state
        if (presenter.isFilterApplied()) {
            presenter.showLoader()
            binding.operationTraysViewNumberOfOrders.text = getString(
                R.string.operation_trays_view_search_items_list_select_all_type_2_option_name,
                presenter.operations.size
            )
        } else {
            presenter.clearSearch()
            binding.operationTraysViewNumberOfOrders.text =
                getString(R.string.operation_trays_view_search_items_list_select_all_type_1_option_name)
        }
    }

    private fun onSelectClick(view: View) {
        presenter.showSearchEmptyState()
    }

    private fun updateOrderCount() {
        // The operations count is passed twice, once to choose the plural form and once as the
        // format argument, mirroring the getQuantityString call in showCategory.
        binding.operationTraysViewNumberOfOrder.text =
            requireContext().getPluralString(
                R.plurals.operation_trays_view_number_of_order,
                R.string.operation_trays_view_search_results_list_select_all_option_name,
                presenter.operations.size,
                presenter.operations.size
            )
    }

    private fun onCancelSelectClick(view: View) {
        presenter
            .hideSearchEmpty()
    }

    private fun onActionButtonClick(view: View) {
        presenter.refreshList()
    }

    override fun openOperationDetail(
        technicalId: OperationTraysViewTechnicalId,
        category: OperationTraysViewOperationCategory
    ) {
        // If the fragment is detached, there is no activity, and the method returns without
        // navigating.
        val ctx = activity
            ?: return
        val intent = ctx.detailIntent(
            category,
            technicalId
        )
        // The host's launcher reads the detail's result: 1 once the operation was decided, the lists are read again.
        (ctx as? OperationTraysViewOperationsActivity)?.activityResultLauncher?.launch(intent) ?: ctx.startActivity(intent)
    }

    override fun showCategory(selectedCount: Int, category: OperationTraysViewOperationCategory) {
        // Three cases by count, e.g. with 10 operations: 0 selected unchecks the control and shows
        // the total, 10 checks it with the type 1 text, and 4 takes the indeterminate branch with
        // the plural formatted with 4.
        if (selectedCount == 0) {
            binding.operationTraysViewNumberOfOrders.isChecked = false
            binding.operationTraysViewNumberOfOrders.text = getString(
                R.string.operation_trays_view_search_items_list_select_all_type_2_option_name,
                presenter.operations.size
            )
        } else if (selectedCount == presenter.operations.size) {
            binding.operationTraysViewNumberOfOrders.isChecked = true
            binding.operationTraysViewNumberOfOrders.text =
                getString(R.string.operation_trays_view_search_items_list_select_all_type_1_option_name)
        } else {
            // 2 is the indeterminate checked state
            binding.operationTraysViewNumberOfOrders.setCheckedState(2)
            binding.operationTraysViewNumberOfOrders.text = resources.getQuantityString(
                R.plurals.operation_trays_view_operations_label_key_indeterminate_state,
                selectedCount,
                selectedCount
            )
        }

        (activity as? OperationListView)?.onOperationSelectionChanged(this, selectedCount > 0)
    }

    override fun showSearchResult(criteria: OperationTraysViewSearchItemModel) {
        presenter.selectSearchItem(criteria)
        // The label counts presenter.operations, not the filtered operationsDisplayed list.
        updateOrderCount()
    }

    override fun showEmptyState() {
        // The rows are rebuilt from the operations the search leaves (all without one) on each call.
        // Every row shares the presenter callbacks and the same isEmpty() flag.
        orderAdapter.replaceAll(presenter.operationsDisplayed.map {
            // isAllSelected is read once per rebuild and copied into each row, so later changes
            // reach rows only on the next rebuild.
            OrderItemRow(
                it,
                presenter::selectOperation,
                presenter::showOperationDetails,
                presenter.isAllSelected
            )
        })
    }

    override fun hideEmptyState() {
        // Opens the transfer-files screen for the current category, even though the method is
        // named after the empty state.
        startActivity(requireContext().transferFilesIntent(category))
    }

    override fun hideLoading() {
        // Shows the loader and hides content, the inverse of what showFilters does once loading
        // ends.
        binding.loader.showRes()
        binding.content.isVisible = false
    }

    override fun showFilters(model: OperationListModel) {
        // The whole block is handed to loader.hide, so the selection controls are reset to
        // non-edit mode, rows rebuilt and counted, content shown and the host notified from inside
        // that callback.
        binding.loader.hide {
            binding.operationTraysViewOrdersInProgress.root.isVisible = model.isShowInProgressDialog()
            binding.operationTraysViewNumberOfOrder.isVisible = true
            // The Select button shows when the model has orders and action buttons (isSelectable).
            binding.operationTraysViewOrderButtonSelect.isVisible = isSelectable
            binding.operationTraysViewOrderButtonCancelSelect.isVisible = false
            binding.operationTraysViewNumberOfOrders.isVisible = false
            binding.divider.isVisible = false
            showEmptyState()
            updateOrderCount()
            binding.operationTraysViewOrderRecyclerView.isVisible = true
            binding.content.isVisible = true

            (activity as? OperationListView)?.onOperationClicked(this)
        }
    }

    override fun showError(throwable: Throwable?) {
        // The throwable is ignored; every error shows the same title and subtitle.
        binding.loader.showErrorRes(
            R.string.operation_trays_view_order_loading_error_title,
            R.string.operation_trays_view_order_loading_error_subtitle
        )
    }

    override fun showProgress(selectable: Boolean) {
        // The presenter's edit mode is set before the views change, so labels read the presenter
        // state as it stands after the change.
        presenter.setEditMode(selectable)

        // Change UI Visibility
        TransitionManager.beginDelayedTransition(binding.root)
        // The visibilities chain off each other: with selectable true, Select hides while Cancel,
        // the select-all control and the divider all show; false reverses each.
        binding.operationTraysViewOrderButtonSelect.isVisible = !selectable
        binding.operationTraysViewOrderButtonCancelSelect.isVisible =
            !binding.operationTraysViewOrderButtonSelect.isVisible
        binding.operationTraysViewNumberOfOrders.isVisible =
            binding.operationTraysViewOrderButtonCancelSelect.isVisible

        // Here a filter gives the type 1 text and no filter the type 2 text with the count, the
        // reverse of the mapping in onSelectAllClick.
        if (presenter.isFilterApplied()) {
            binding.operationTraysViewNumberOfOrders.text =
                getString(R.string.operation_trays_view_search_items_list_select_all_type_1_option_name)
        } else {
            binding.operationTraysViewNumberOfOrders.text = getString(
                R.string.operation_trays_view_search_items_list_select_all_type_2_option_name,
                presenter.operations.size
            )
        }
        binding.divider.isVisible = binding.operationTraysViewOrderButtonCancelSelect.isVisible
    }

    override fun setProgressVisible(selectable: Boolean) {
        // The flag is forwarded unchanged to presenter.setLoading.
        presenter.setLoading(selectable)
    }

    private fun orderType(): Serializable? {
        val args = arguments
            ?: return null
        // Android 13 and newer use the typed getSerializable overload; older versions use the
        // untyped call with a safe cast, so a non-Serializable value yields null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("extra_operationtraysview_ordertype", Serializable::class.java)
        } else {
            args.getSerializable("extra_operationtraysview_ordertype") as? Serializable
        }
    }
}
