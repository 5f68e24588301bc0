/*
 * Drives the operation-tray screen: it holds the tab fragments and the selected index, and routes
 * view events either to the active fragment or back to the view. showOperations must supply the
 * fragments before any method that reads fragments[selectedIndex] runs, because the list starts
 * empty. Relaunch, delete and validate all take their ids from retrieveOperationsUseCase, and most
 * actions also send an analytics tag.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.operations

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryInError
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.ui.operationlist.OperationListFragment
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchNoFilter
import timber.log.Timber
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.NullSearchItem
import unnamed.OperationTraysFetcher
import unnamed.OperationTraysViewContract
import unnamed.OperationTraysViewInteractor
import unnamed.OperationTraysViewOperationsModel
import unnamed.OperationTraysViewOperationsView
import unnamed.StringResources
import unnamed.AnalyticsTagger

internal class OperationTraysViewOperationsPresenter(
        private val retrieveOperationsUseCase: OperationTraysViewInteractor,
        private val relaunchOperationsUseCase: OperationTraysFetcher,
        schedulerProvider: SchedulerProvider,
        private val tagManager: AnalyticsTagger,
        private val categories: List<OperationTraysViewOperationCategory>
) : BasePresenter<OperationTraysViewOperationsView>(schedulerProvider), OperationTraysViewContract {
    /**
     * Starts at 0 and changes only in showOperationCount. showOperations does not reset it, so a
     * new list must still contain this index.
     */
    private var selectedIndex = 0
    private var fragments: List<OperationListFragment> = listOf()

    /**
     * Set by setSearchQuery; hideContent clears the view's query but leaves this value as it is.
     */
    private var searchText = ""
    private var searchItems: List<OperationTraysViewSearchItemModel> = listOf()

    /**
     * Only position 1 does anything, and it then acts on every fragment, not only the selected
     * one.
     */
    override fun scrollToPosition(position: Int) {
        if (position == 1) {
            view.hideSortAction(false)
            fragments.forEach {
                it.setProgressVisible(false)
                it.reloadOrders()
            }
        }
    }

    /**
     * Events from tabs other than the active one are ignored.
     */
    override fun setOperationSelected(fragment: OperationListFragment, isSelected: Boolean) {
        if (fragment == fragments[selectedIndex]) {
            view.setActionButtonsEnabled(isSelected)
        }
    }

    /**
     * These are the same three toolbar calls as in showOperationCount, so keep the two in step.
     */
    override fun showOperationDetails(fragment: OperationListFragment) {
        if (fragment == fragments[selectedIndex]) {
            view.setSearchVisible(fragments[selectedIndex].isSelectAllowed)
            view.setFilterVisible(fragments[selectedIndex].isSelectable)
            view.showActionButtons(fragments[selectedIndex].actionButtons)
        }
    }

    /**
     * For example, [a, b] becomes [NullSearchItem, a, b], while an empty list stays empty, with no
     * leading item.
     */
    override fun showSearchResults(values: List<OperationTraysViewSearchItemModel>) {
        val results = (if (values.isNotEmpty()) listOf(NullSearchItem) else listOf()) + values
        view.showSearchItems(results)
    }

    // Relance les ordres sélectionnés ; message d'échec si tous sont en erreur
    override fun showLoading() {
        val relaunchables = retrieveOperationsUseCase.technicalIds
        tagManager.tag("comptes_application_Pageload_comptes:parapheur:OEAV:confirmationrelanceordre")
        view.showEmptyMessage()
        // If 3 are sent and all 3 are in error, the all-failed toast shows; if 3 are sent and 1 is
        // in error, the confirmation dialog opens. A result of 0 and 0 also counts as equal and
        // gives the toast. A thrown error is logged and shows the generic relaunch message.
        subscribeTo(relaunchOperationsUseCase.fetchOperationTrays(relaunchables),
                { if (it.errorOperationNumber == it.operationNumber) view.showErrorToast(StringResources.relaunchAllFailed) else view.showConfirmationDialog() }, {
            Timber.e(it)
            view.showErrorToast(StringResources.relaunchError)
        })
    }

    /**
     * The index is stored even when the tab has no pending orders. Only a tab with pending orders
     * has its filter reset to no filter and the toolbar refreshed.
     */
    override fun showOperationCount(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        if (fragments[selectedIndex].hasPendingOrders) {
            fragments[selectedIndex].applySearchCriteria(OperationTraysViewSearchNoFilter())
            fragments[selectedIndex].setProgressVisible(false)
            view.setSearchVisible(fragments[selectedIndex].isSelectAllowed)
            view.setFilterVisible(fragments[selectedIndex].isSelectable)
            view.showActionButtons(fragments[selectedIndex].actionButtons)
        }
    }

    /**
     * Applies the item without saving it, unlike openSearchItem.
     */
    override fun showSearchItem(searchItem: OperationTraysViewSearchItemModel) {
        applySearchItem(searchItem)
    }

    /**
     * Once the text is stored, the suggestion list on the view is emptied.
     */
    override fun setSearchQuery(value: String) {
        searchText = value
        view.showSearchItems(listOf())
    }

    /**
     * Rekindle and InError tabs send a different tag; both branches then open DELETE details for
     * the current ids.
     */
    override fun hideLoading() {
        val category = fragments[selectedIndex].category
        tagManager.tag(if (category == OperationTraysViewOperationCategoryRekindle || category == OperationTraysViewOperationCategoryInError)
            "comptes_application_Pageload_comptes:parapheur:OEAV:choixsuppressionforceeordre" else "parapheur_application_clickevent_2parapheurOAV-supprimerunordre")
        val technicalIds = retrieveOperationsUseCase.technicalIds
        view.openOperationDetails(fragments[selectedIndex].category, OperationTraysViewActionType.DELETE, technicalIds)
    }

    override fun openSearchItem(searchItem: OperationTraysViewSearchItemModel) {
        retrieveOperationsUseCase.saveSearchItem(searchItem)
        applySearchItem(searchItem)
    }

    /**
     * A null query counts as empty. For example, "abc" is forwarded, while "ab" sends null and
     * lists the stored searches.
     */
    override fun showError(query: String?) {
        if ((query ?: "").length >= 3) {
            view.onSearchQueryChanged(query)
        } else {
            view.onSearchQueryChanged(null)
            view.showStoredSearches(retrieveOperationsUseCase.getSearchItems())
        }
    }

    override fun showOperations(operations: List<OperationListFragment>) {
        fragments = operations
    }

    override fun clearSearch() {
        fragments[selectedIndex].setProgressVisible(false)
        view.hideSortAction(false)
    }

    override fun hideError() {
        tagManager.tag("comptes_application_Pageload_comptes:parapheur:OEAV:deblocageordre")
        view.showFilterBottomSheet()
    }

    /**
     * The VALIDATE counterpart of hideLoading, choosing its tag by the same category test.
     */
    override fun showContent() {
        val category = fragments[selectedIndex].category
        tagManager.tag(if (category == OperationTraysViewOperationCategoryRekindle || category == OperationTraysViewOperationCategoryInError)
            "comptes_application_Pageload_comptes:parapheur:OEAV:choixvalidationforceeordre" else "comptes_application_Pageload_comptes:parapheur:OAV:choixordreavalider")
        val technicalIds = retrieveOperationsUseCase.technicalIds
        view.openOperationDetails(fragments[selectedIndex].category, OperationTraysViewActionType.VALIDATE, technicalIds)
    }

    /**
     * The model gets -1 and whatever fragments are stored at this moment, which is the empty list
     * if showOperations has not run yet.
     */
    override fun start() {
        view.showCategories(categories)
        val model = OperationTraysViewOperationsModel(-1, fragments)
        view.showTabs(model)
        tagManager.tag("comptes_application_Clickevent_comptes:parapheur:OEAV:liste")
    }

    /**
     * Uses the active fragment's own items, not the list set by appendSearchItems.
     */
    override fun showEmptyState() {
        view.showSearchResults(fragments[selectedIndex].searchItems)
    }

    override fun hideContent() {
        view.clearSearchQuery()
    }

    /**
     * Replaces the stored list rather than adding to it.
     */
    override fun appendSearchItems(items: List<OperationTraysViewSearchItemModel>) {
        searchItems = items
    }

    override fun getSearchQuery(): String {
        return searchText
    }

    override fun getSearchItems(): List<OperationTraysViewSearchItemModel> {
        return searchItems
    }

    /**
     * Filters the active fragment, then shows the chosen criteria on the view.
     */
    private fun applySearchItem(searchItem: OperationTraysViewSearchItemModel) {
        fragments[selectedIndex].applySearchCriteria(searchItem)
        view.showSearchCriteria(searchItem)
    }
}
