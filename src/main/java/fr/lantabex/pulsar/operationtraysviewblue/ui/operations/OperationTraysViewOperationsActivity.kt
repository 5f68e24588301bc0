/*
 * Hosts operation trays in a tabbed pager and a toolbar search that swaps the pager for a list of
 * search proposals, acting as the passive view of an injected presenter. User events from the
 * action buttons, pager page changes, menu items, search text and focus, the filter bottom sheet
 * and the details screen result are forwarded to the presenter, which calls back into the view
 * methods to change what is visible. The search list and the pager take turns: showSearchItems
 * shows the list and hides the pager, and showSearchCriteria does the reverse. searchView and the
 * menu lookups find nothing until onCreateOptionsMenu has inflated the toolbar menu, and the
 * search list gets its adapter only on the first showSearchResults call.
 */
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
import unnamed.ActionOptions
import unnamed.FragmentTabsAdapter
import unnamed.ItemAdapter
import unnamed.MessageOptions
import unnamed.NullSearchItem
import unnamed.OperationListFragmentFactory
import unnamed.OperationListView
import unnamed.OperationTraysSearchItem
import unnamed.OperationTraysSearchHeaderItem
import unnamed.OperationTraysViewBottomSheetBinding
import unnamed.OperationTraysView3
import unnamed.OperationTraysViewOperationsModel
import unnamed.OperationTraysViewOperationsView
import unnamed.R
import unnamed.StringResources
import unnamed.addExcludedLayouts
import unnamed.applyButtonsState
import unnamed.createViewDialog
import unnamed.categories
import unnamed.operationsTitle
import unnamed.setButtonsEnabled
import unnamed.startModalActivityForResult
import unnamed.summaryIntent

internal class OperationTraysViewOperationsActivity :
    MvpActivity<OperationTraysViewOperationsView, OperationTraysViewOperationsPresenter>(),
    OperationTraysViewOperationsView, OperationListView {

    /**
     * Resolved lazily through Koin on first access, with the imported categories value passed as
     * the injection parameter.
     */
    override val presenter: OperationTraysViewOperationsPresenter by inject {
        parametersOf(categories)
    }

    /**
     * Launches the operation details screen and forwards its result code
     */
    internal val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        presenter.scrollToPosition(activityResult.resultCode)
        setResult(activityResult.resultCode)
    }

    /**
     * Main layout binding, holding toolbar, tabs view, search list and progress bar
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Lazy without locking, so it must only be touched from the main thread; the first access
        // inflates the layout, which onInit then sets as the content view.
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
            // Looked up on every access rather than cached, so it stays null until
            // onCreateOptionsMenu has inflated the search menu into the toolbar, and every caller
            // has to tolerate null.
            val actionSearchItem = binding.toolbar.menu?.findItem(R.id.action_search)
            return actionSearchItem?.actionView as? SearchView
        }

    override fun openOperationDetails(
        category: OperationTraysViewOperationCategory,
        actionType: OperationTraysViewActionType,
        technicalIds: List<OperationTraysViewTechnicalId>
    ) {
        // The launcher registered above receives the result, which then drives scrollToPosition on
        // the presenter.
        startModalActivityForResult(
            summaryIntent(category, actionType, technicalIds),
            activityResultLauncher
        )
    }

    override fun showConfirmationDialog() {
        // The confirmation message is shown from the dismiss callback, so it comes up only after
        // the current toaster message has been dismissed.
        binding.toaster.dismiss {
            showMessage(
                MessageOptions(
                    title = StringResources.fromResource(R.string.operation_trays_view_confirmation_title),
                    message = StringResources.fromResource(R.string.operation_trays_view_confirmation_message),
                    illustration = R.drawable.ic_operation_trays_view_confirmation,
                ),
                ActionOptions(
                    primaryActionName = StringResources.fromResource(R.string.operation_trays_view_confirmation_button)
                )
            )
        }
    }

    override fun clearSearchQuery() {
        // Setting an empty query replaces the text, which reaches the query text listener set in
        // onCreateOptionsMenu; before the menu exists this does nothing.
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
        presenter.setOperationSelected(operationListFragment, selected)
    }

    override fun setFilterVisible(isVisible: Boolean) {
        binding.toolbar.menu?.findItem(R.id.action_filter)?.isVisible = isVisible
        binding.operationTraysViewPendingOrdersActionButtonsLayout.root.visibility = View.VISIBLE
    }

    override fun setSearchVisible(isVisible: Boolean) {
        val searchItem = binding.toolbar.menu?.findItem(R.id.action_search)
        // Collapsing first fires the collapse listener set in onCreateOptionsMenu, which resets
        // the presenter to the no-filter search item; hiding alone would leave the action view
        // expanded.
        if (searchItem?.isActionViewExpanded == true) {
            searchItem.collapseActionView()
        }
        searchItem?.isVisible = isVisible
    }

    override fun showCategories(categories: List<OperationTraysViewOperationCategory>) {
        // One list fragment per category is built, in the same order as the categories, and handed
        // back to the presenter, which decides how they are shown.
        presenter.showOperations(categories.map { category ->
            OperationListFragmentFactory.newInstance(category)
        })
    }

    override fun showStoredSearches(storedSearchItems: List<OperationTraysViewSearchItemModel>) {
        // Stored searches take over the screen: the search list appears, the action buttons row
        // goes away, and the presenter is asked to show them as results.
        binding.operationTraysViewPendingOrdersSearchRecyclerView.visibility = View.VISIBLE
        binding.operationTraysViewPendingOrdersActionButtonsLayout.root.visibility = View.GONE
        presenter.showSearchResults(storedSearchItems)
    }


    override fun onSearchQueryChanged(query: String?) {
        // A null query is sent as an empty string.
        presenter.setSearchQuery(query.orEmpty())
    }

    override fun showSearchItems(storedSearchItems: List<OperationTraysViewSearchItemModel>) {
        // without stored items, the presenter's items matching the current query are shown
        val computedList = if (storedSearchItems.isEmpty()) {
            filterSearchItems(presenter.getSearchItems())
        } else storedSearchItems

        // Each model is wrapped as a header or a regular row by createSearchItemHolder, and the
        // adapter content is replaced wholesale rather than merged.
        searchAdapter.replaceAll(computedList.map(::createSearchItemHolder))
        // the proposals take the orders' place until one is chosen
        binding.operationTraysViewPendingOrdersSearchRecyclerView.visibility = View.VISIBLE
        operationsPager.visibility = View.GONE
    }

    /**
     * Keeps a model only when its own matchCriteria accepts the presenter's current query; an
     * empty input list gives an empty result.
     */
    fun filterSearchItems(searchKeyWords: List<OperationTraysViewSearchItemModel>): List<OperationTraysViewSearchItemModel> =
        searchKeyWords.filter { criteria -> criteria.matchCriteria(this, presenter.getSearchQuery()) }

    override fun showFilterBottomSheet() {
        val bottomSheetFilterSheetBinding: OperationTraysViewBottomSheetBinding =
            OperationTraysViewBottomSheetBinding.inflate(layoutInflater)
        val bottomSheetView: View = bottomSheetFilterSheetBinding.root
        val bottomSheetDialog = createViewDialog(this, bottomSheetView)

        // Validate and reject make the same presenter calls as the validate and delete buttons
        // wired in onInit, and each closes the sheet afterwards; cancel only closes it.
        bottomSheetFilterSheetBinding.validateButton.setOnClickListener {
            presenter.showContent()
            bottomSheetDialog.dismiss()
        }
        bottomSheetFilterSheetBinding.rejectButton.setOnClickListener {
            presenter.hideLoading()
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

        // The tab strip is hidden when there is a single tab; with three fragments, for example, 3
        // > 1 shows it.
        binding.operationTraysViewPendingOrdersTabs.isVisible =
            operationTraysViewOperationsModel.fragments.size > 1

        // Each fragment must be an OperationTraysView3, or the cast throws; a tab gets text only
        // when the fragment's title resource id is positive, so a title of 0 leaves the tab blank.
        TabLayoutMediator(binding.operationTraysViewPendingOrdersTabs, operationsPager) { tab, position ->
            (operationTraysViewOperationsModel.fragments[position] as OperationTraysView3)
                .takeIf { fragment -> fragment.title > 0 }?.let { fragment ->
                    tab.text = getString(fragment.title)
                }
        }.attach()
    }

    override fun onOperationClicked(operationListFragment: OperationListFragment) {
        presenter.showOperationDetails(operationListFragment)
    }

    /**
     * @param message error message to show
     */
    override fun showErrorToast(message: Int) {
        // The message's callback dismisses the toaster again.
        binding.toaster.showMessageWithCallback(getString(message)) {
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
        binding.toaster.showResourceMessage(R.string.operation_trays_view_empty_message)
    }

    override fun showSearchCriteria(searchItem: OperationTraysViewSearchItemModel) {
        // Submit is false, so the text is shown without running onQueryTextSubmit; the text change
        // itself still reaches onQueryTextChange.
        searchView?.setQuery(searchItem.display(this), false)
        binding.operationTraysViewPendingOrdersActionButtonsLayout.root.visibility = View.VISIBLE
        binding.operationTraysViewPendingOrdersSearchRecyclerView.visibility = View.GONE
        operationsPager.visibility = View.VISIBLE
        // The keyboard is hidden and focus cleared only when some view holds focus; after
        // clearing, the next tap in the search field is a new focus gain, which calls hideContent
        // again.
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
        setContentView(binding.root)
        setupToolbar(true, true)
        // A title value of 0 or less leaves the title unchanged.
        operationsTitle.takeIf { it > 0 }?.let { setTitle(it) }
        // setting up action buttons
        with(binding.operationTraysViewPendingOrdersActionButtonsLayout) {
            // Each of the four buttons maps to one presenter call; delete and validate share
            // theirs with the filter bottom sheet's reject and validate.
            operationTraysViewPendingOrdersButtonDelete.setOnClickListener { presenter.hideLoading() }
            operationTraysViewPendingOrdersButtonValidate.setOnClickListener { presenter.showContent() }
            operationTraysViewPendingOrdersButtonUnlock.setOnClickListener { presenter.hideError() }
            operationTraysViewPendingOrdersButtonRelaunch.setOnClickListener { presenter.showLoading() }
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
                // Only page selection matters here: the presenter receives the new page index,
                // counted from 0.
                presenter.showOperationCount(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                /** noop */
            }

        })

        // adding divider between search items
        binding.operationTraysViewPendingOrdersSearchRecyclerView.addExcludedLayouts(R.layout.operation_trays_view_search_header_item)

        // action buttons start disabled
        binding.operationTraysViewPendingOrdersActionButtonsLayout.setButtonsEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Both menus are inflated into the same menu; the searchView and item lookups below read
        // binding.toolbar.menu, so they find these items only when that is the menu being filled.
        menuInflater.inflate(R.menu.operation_trays_view_search_menu, menu)
        menuInflater.inflate(R.menu.operation_trays_view_filter_menu, menu)
        searchView?.queryHint = getString(R.string.operation_trays_view_search_hint)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the submit to SearchView's default handling; queries
                // reach the presenter only through text changes.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every text change, including clearing the field, is passed on and reported as
                // handled.
                presenter.showError(newText)
                return true
            }
        })

        binding.toolbar.menu?.findItem(R.id.action_search)?.apply {
            // The search item starts hidden until setSearchVisible shows it.
            isVisible = false
            setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                // Opening the search asks the presenter for its empty state, and closing it resets
                // the criteria to the no-filter item; returning true lets the expand or collapse
                // go ahead.
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    presenter.showEmptyState()
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    presenter.showSearchItem(OperationTraysViewSearchNoFilter())
                    return true
                }

            })
        }

        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Only gaining focus matters; losing focus is ignored.
                presenter.hideContent()
            }
        }
        binding.toolbar.menu.findItem(R.id.action_filter)
            .setOnMenuItemClickListener {
                // Tapping filter clears the search and consumes the click.
                presenter.clearSearch()
                true
            }

        // Returning true lets the menu be displayed.
        return true
    }

    override fun showSearchResults(searchKeyWords: List<OperationTraysViewSearchItemModel>) {
        // The adapter is attached only once: the first call hands the keywords to the presenter,
        // attaches the adapter and shows the items matching the current query, since an empty list
        // makes showSearchItems filter the presenter's own items. Later calls pass an empty string
        // to showError instead. In both cases the action buttons row is hidden.
        if (binding.operationTraysViewPendingOrdersSearchRecyclerView.adapter == null) {
            presenter.appendSearchItems(searchKeyWords)
            binding.operationTraysViewPendingOrdersSearchRecyclerView.adapter = searchAdapter
            showSearchItems(emptyList())
        } else {
            presenter.showError("")
        }
        binding.operationTraysViewPendingOrdersActionButtonsLayout.root.visibility = View.GONE
    }

    private fun createSearchItemHolder(searchItem: OperationTraysViewSearchItemModel): BaseItem<out OperationTraysViewSearchItemModel> {
        // A NullSearchItem becomes a header carrying the total count of the presenter's search
        // items, for example 5 when five items are held; any other model becomes a row that also
        // gets the current query. Both open the tapped item through the presenter.
        return when (searchItem) {
            is NullSearchItem -> OperationTraysSearchHeaderItem(
                searchItem,
                presenter.getSearchItems().size,
                presenter::openSearchItem
            )
            else -> OperationTraysSearchItem(
                searchItem,
                presenter.getSearchQuery(),
                presenter::openSearchItem
            )
        }
    }
}
