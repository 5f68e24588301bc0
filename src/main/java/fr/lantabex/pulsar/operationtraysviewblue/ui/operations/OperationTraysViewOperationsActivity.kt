package fr.lantabex.pulsar.operationtraysviewblue.ui.operations

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.ui.operationlist.OperationListFragment
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchNoFilter
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActivityOperationTraysViewOperationsBinding
import unnamed.BaseItem
import unnamed.DialogAction
import unnamed.DialogContent
import unnamed.FragmentTabsAdapter
import unnamed.ItemAdapter
import unnamed.NullSearchItem
import unnamed.OperationListFragmentFactory
import unnamed.OperationListView
import unnamed.OperationTraysSearchCriteriaItem
import unnamed.OperationTraysSearchItem
import unnamed.OperationTraysViewBottomSheetBinding
import unnamed.OperationTraysViewContract
import unnamed.OperationTraysViewOperationListInterface
import unnamed.OperationTraysViewOperationsModel
import unnamed.R
import unnamed.StringResources
import unnamed.addDividerDecoration
import unnamed.applyButtonsState
import unnamed.createViewDialog
import unnamed.createOperationDetailsIntent
import unnamed.getOperationTraysViewParameters
import unnamed.getOperationTraysViewTitle
import unnamed.setButtonsEnabled
import unnamed.startModalActivityForResult

class OperationTraysViewOperationsActivity :
    MvpActivity<OperationTraysViewContract, OperationTraysViewOperationsPresenter>(),
    OperationTraysViewContract, OperationListView {

    override val presenter: OperationTraysViewOperationsPresenter by inject {
        // Koin's inject is lazy, so these parameters are read from this activity the first time
        // the presenter is accessed, not when the activity is constructed.
        parametersOf(getOperationTraysViewParameters(this))
    }

    /**
     * Launches the operation details screen and forwards its result code
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        presenter.onOperationDetailsResult(activityResult.resultCode)
        // The presenter sees the details result first, then the same code is set as this screen's
        // own result so the caller receives it unchanged.
        setResult(activityResult.resultCode)
    }

    /**
     * Main layout binding, holding toolbar, tabs view, search list and progress bar
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Not synchronized; the binding is only touched from the main thread. It is first inflated
        // by setContentView in onInit.
        ActivityOperationTraysViewOperationsBinding.inflate(layoutInflater)
    }

    private val operationsPager
        get() = binding.operationTraysViewPendingOrdersViewPager

    /**
     * Main adapter for all future search items
     */
    private val searchAdapter = ItemAdapter<OperationTraysViewSearchItemModel>()

    /**
     * Fetches the SearchView component inside the toolbar menu
     */
    private val searchView: SearchView?
        get() {
            // The toolbar menu is only filled in onCreateOptionsMenu. Before that this returns
            // null, and every searchView?.… call is silently skipped.
            val actionSearchItem = binding.toolbar.menu?.findItem(R.id.action_search)
            return actionSearchItem?.actionView as? SearchView
        }

    override fun openOperationDetails(
        category: OperationTraysViewOperationCategory,
        actionType: OperationTraysViewActionType,
        technicalIds: List<OperationTraysViewTechnicalId>
    ) {
        startModalActivityForResult(
            createOperationDetailsIntent(this, category, actionType, technicalIds),
            activityResultLauncher
        )
    }

    override fun showConfirmationDialog() {
        binding.toaster.finishLoading {
            showDialog(
                primaryAction = DialogContent(
                    messageText = StringResources.fromResource(R.string.operation_trays_view_confirmation_title),
                    primaryActionText = StringResources.fromResource(R.string.operation_trays_view_confirmation_message),
                    primaryActionDestination = R.drawable.ic_operation_trays_view_confirmation,
                ),
                secondaryAction = DialogAction(
                    primaryActionText = StringResources.fromResource(R.string.operation_trays_view_confirmation_button)
                )
            )
        }
    }

    override fun clearSearchQuery() {
        // Setting the text fires onQueryTextChange, so the presenter is told the query is now
        // empty.
        searchView?.setQuery("", true)
    }

    override fun hideSortAction(visible: Boolean) {
        binding.toolbar.menu?.findItem(R.id.action_filter)?.isVisible = false
        binding.operationTraysViewPendingOrdersActionButtonsLayout.root.visibility = View.VISIBLE
    }

    override fun onOperationSelectionChanged(
        operationListFragment: OperationListFragment,
        selected: Boolean
    ) {
        presenter.onOperationSelectionChanged(operationListFragment, selected)
    }

    override fun setFilterVisible(isVisible: Boolean) {
        binding.toolbar.menu?.findItem(R.id.action_filter)?.isVisible = isVisible
        binding.operationTraysViewPendingOrdersActionButtonsLayout.root.visibility = View.VISIBLE
    }

    override fun setSearchVisible(isVisible: Boolean) {
        val searchItem = binding.toolbar.menu?.findItem(R.id.action_search)
        // Collapse before hiding so no expanded search field is left behind. Collapsing runs
        // onMenuItemActionCollapse, which resets the filter to no filter.
        if (searchItem?.isActionViewExpanded == true) {
            searchItem.collapseActionView()
        }
        searchItem?.isVisible = isVisible
    }

    override fun showCategories(categories: List<OperationTraysViewOperationCategory>) {
        presenter.setOperationListFragments(categories.map { category ->
            OperationListFragmentFactory.newInstance(category)
        })
    }

    override fun showStoredSearches(storedSearchItems: List<OperationTraysViewSearchItemModel>) {
        // The search list and the action buttons are never shown together. showSearchCriteria
        // restores the buttons.
        binding.operationTraysViewPendingOrdersSearchRecyclerView.visibility = View.VISIBLE
        binding.operationTraysViewPendingOrdersActionButtonsLayout.root.visibility = View.GONE
        presenter.loadStoredSearchItems(storedSearchItems)
    }


    override fun onSearchQueryChanged(query: String?) {
        presenter.onSearchQueryChanged(query.orEmpty())
    }

    override fun showSearchItems(storedSearchItems: List<OperationTraysViewSearchItemModel>) {
        // without stored items, the presenter's items matching the current query are shown
        val computedList = if (storedSearchItems.isEmpty()) {
            filterSearchItems(presenter.searchItems)
        } else storedSearchItems

        // The adapter's items are replaced, not appended. Each model is wrapped by
        // createSearchItemHolder.
        searchAdapter.setItems(computedList.map(::createSearchItemHolder))
    }

    fun filterSearchItems(searchKeyWords: List<OperationTraysViewSearchItemModel>): List<OperationTraysViewSearchItemModel> =
        searchKeyWords.filter { criteria -> criteria.matchCriteria(this, presenter.searchQuery) }

    override fun showFilterBottomSheet() {
        val bottomSheetFilterSheetBinding: OperationTraysViewBottomSheetBinding =
            OperationTraysViewBottomSheetBinding.inflate(layoutInflater)
        val bottomSheetView: View = bottomSheetFilterSheetBinding.root
        val bottomSheetDialog = createViewDialog(this, bottomSheetView)

        // The sheet's buttons call the same presenter handlers as the main action buttons, then
        // close the sheet. Cancel only closes it.
        bottomSheetFilterSheetBinding.validateButton.setOnClickListener {
            presenter.onValidateClicked()
            bottomSheetDialog.dismiss()
        }
        bottomSheetFilterSheetBinding.rejectButton.setOnClickListener {
            presenter.onRejectClicked()
            bottomSheetDialog.dismiss()
        }
        bottomSheetFilterSheetBinding.cancelButton.setOnClickListener { bottomSheetDialog.dismiss() }

        bottomSheetDialog.show()
    }

    override fun showActionButtons(actionButtons: ActionButtons) {
        binding.operationTraysViewPendingOrdersActionButtonsLayout.applyButtonsState(actionButtons)
    }

    override fun showTabs(operationTraysViewOperationsModel: OperationTraysViewOperationsModel) {
        operationsPager.adapter =
            FragmentTabsAdapter(this, operationTraysViewOperationsModel.fragments)

        // With a single fragment the tab strip is hidden, but the pager still shows that page.
        binding.operationTraysViewPendingOrdersTabs.isVisible =
            operationTraysViewOperationsModel.fragments.size > 1

        // Every fragment must implement OperationTraysViewOperationListInterface or this cast
        // throws. A title of 0 or below leaves the tab without text.
        TabLayoutMediator(binding.operationTraysViewPendingOrdersTabs, operationsPager) { tab, position ->
            (operationTraysViewOperationsModel.fragments[position] as OperationTraysViewOperationListInterface)
                .takeIf { fragment -> fragment.getTitle() > 0 }?.let { fragment ->
                    tab.text = getString(fragment.getTitle())
                }
        }.attach()
    }

    override fun onOperationClicked(operationListFragment: OperationListFragment) {
        presenter.onOperationClicked(operationListFragment)
    }

    /**
     * @param message error message to show
     */
    override fun showErrorToast(message: Int) {
        binding.toaster.showError(getString(message)) {
            binding.toaster.dismiss()
        }
    }

    /**
     * Enables / disable action buttons
     *
     * @param enabled true if enabled
     */
    override fun setActionButtonsEnabled(enabled: Boolean) {
        binding.operationTraysViewPendingOrdersActionButtonsLayout.setButtonsEnabled(enabled)
    }

    override fun showEmptyMessage() {
        binding.toaster.showMessage(R.string.operation_trays_view_empty_message)
    }

    override fun showSearchCriteria(searchItem: OperationTraysViewSearchItemModel) {
        // Passing false only avoids a submit. The text change is still reported through
        // onQueryTextChange.
        searchView?.setQuery(searchItem.display(this), false)
        binding.operationTraysViewPendingOrdersActionButtonsLayout.root.visibility = View.VISIBLE
        binding.operationTraysViewPendingOrdersSearchRecyclerView.visibility = View.GONE
        // The keyboard is hidden and focus cleared once a criterion is chosen. Losing focus does
        // not call onSearchFocused, which only reacts to gaining it.
        currentFocus?.let { view ->
            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
            view.clearFocus()
        }
    }

    /**
     * Sets up the layout, action buttons, pager and search list
     */
    override fun onInit(savedInstanceState: Bundle?) {
        // This is the first access to binding, so the layout is inflated here.
        setContentView(binding.root)
        setSubToolbarWidth(isFullScreen = true, movingTitleToCenter = true)
        title = getOperationTraysViewTitle(this)
        // setting up action buttons
        with(binding.operationTraysViewPendingOrdersActionButtonsLayout) {
            rejectButton.setOnClickListener { presenter.onRejectClicked() }
            validateButton.setOnClickListener { presenter.onValidateClicked() }
            deleteButton.setOnClickListener { presenter.onDeleteClicked() }
            detailsButton.setOnClickListener { presenter.onDetailsClicked() }
        }

        // setting callback for page change
        operationsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // noop
            }

            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                /** noop */
            }

        })

        // adding divider between search items
        binding.operationTraysViewPendingOrdersSearchRecyclerView.addDividerDecoration(
            excludedViewTypes = listOf(R.layout.operation_trays_view_search_header_item)
        )

        // action buttons start disabled
        binding.operationTraysViewPendingOrdersActionButtonsLayout.setButtonsEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.operation_trays_view_search_menu, menu)
        menuInflater.inflate(R.menu.operation_trays_view_filter_menu, menu)
        // searchView reads its action view from the menu, so it is only available after the two
        // inflate calls above.
        searchView?.queryHint = getString(R.string.operation_trays_view_search_hint)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to SearchView. All query handling happens
                // in onQueryTextChange.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                presenter.onSearchTextChanged(newText)
                return true
            }
        })

        binding.toolbar.menu?.findItem(R.id.action_search)?.apply {
            // Search starts hidden; the presenter shows it through setSearchVisible.
            isVisible = false
            setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    presenter.onSearchExpanded()
                    return true
                }

                // Returning true lets the collapse proceed. Any active search filter is replaced
                // by no filter.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    presenter.applySearchFilter(OperationTraysViewSearchNoFilter())
                    return true
                }

            })
        }

        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Only gaining focus is reported; losing it is ignored.
                presenter.onSearchFocused()
            }
        }
        binding.toolbar.menu.findItem(R.id.action_filter)
            .setOnMenuItemClickListener {
                presenter.onFilterClicked()
                true
            }

        return true
    }

    override fun showSearchResults(searchKeyWords: List<OperationTraysViewSearchItemModel>) {
        // A null adapter marks the first call. The keywords are stored and the adapter attached,
        // and the empty list makes showSearchItems build from the presenter's items matching the
        // query. Later calls only reset the search text to empty.
        if (binding.operationTraysViewPendingOrdersSearchRecyclerView.adapter == null) {
            presenter.setSearchKeyWords(searchKeyWords)
            binding.operationTraysViewPendingOrdersSearchRecyclerView.adapter = searchAdapter
            showSearchItems(emptyList())
        } else {
            presenter.onSearchTextChanged("")
        }
        // Action buttons are hidden on every call, first or not.
        binding.operationTraysViewPendingOrdersActionButtonsLayout.root.visibility = View.GONE
    }

    private fun createSearchItemHolder(searchItem: OperationTraysViewSearchItemModel): BaseItem<out OperationTraysViewSearchItemModel> {
        // NullSearchItem receives the total count of the presenter's search items. Every other
        // model receives the current query instead.
        return when (searchItem) {
            is NullSearchItem -> OperationTraysSearchItem(
                searchItem,
                presenter.searchItems.size,
                presenter::searchItemClicked
            )
            else -> OperationTraysSearchCriteriaItem(
                searchItem,
                presenter.searchQuery,
                presenter::searchItemClicked
            )
        }
    }
}
