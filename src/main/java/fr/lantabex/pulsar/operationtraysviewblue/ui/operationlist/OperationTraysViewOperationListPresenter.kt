/*
 * Presents the list of operations for one category, with filtering and multi-selection.
 * loadOperations fetches an OperationListModel for the category. On success it stores the model,
 * wraps each operation as unselected, re-applies the current search filter and shows the filters.
 * On error it tags a category-specific technical error and shows it. The presenter keeps the full
 * list in operations and the visible subset in operationsDisplayed. Every selection change ends in
 * publishSelection, which gives the view the selected count and stores the selected technical ids
 * on the interactor. Getters that read model need a successful load first.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.operationlist

import android.content.Context
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.ActionButtons
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryArchived
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryInError
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryValidating
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchAccountLabel
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchAccountNumber
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchAmount
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchCategory
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchItemModel
import fr.lantabex.pulsar.operationtraysviewblue.ui.search.OperationTraysViewSearchNoFilter
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.NullSearchItem
import unnamed.OperationListModel
import unnamed.OperationTraysView2
import unnamed.OperationTraysView3
import unnamed.OperationTraysViewInteractor
import unnamed.OperationTraysViewOperationModel
import unnamed.ParapheurScreen
import unnamed.SchedulerProvider
import unnamed.SelectableOperation
import unnamed.toTechnicalIds

class OperationTraysViewOperationListPresenter(
    private val operationTraysViewUseCase: OperationTraysViewInteractor,
    private val context: Context,
    schedulerProvider: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    override val category: OperationTraysViewOperationCategory
) : BasePresenter<OperationTraysView3>(schedulerProvider),
    OperationTraysView2 {
    /**
     * Assigned only in the success callback of loadOperations; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: OperationListModel

    override var operations: List<SelectableOperation> = listOf()
        set(value) {
            // Assigning the full list also resets the visible list to it and drops any filter, so
            // refreshOperations re-applies the filter afterwards.
            field = value
            operationsDisplayed = value
        }

    /**
     * Becomes true after the first successful load and is never reset here.
     */
    override var modelLoaded: Boolean = false
    /**
     * Written only by setEditMode.
     */
    override var isAllSelected: Boolean = false
        private set
    /**
     * Holds the last value passed to setLoading.
     */
    private var isFilterShown = false
    override var operationsDisplayed = listOf<SelectableOperation>()
    /**
     * Starts as no filter, so the first filter pass keeps every operation.
     */
    var currentSearchItem: OperationTraysViewSearchItemModel = OperationTraysViewSearchNoFilter()
        private set

    /**
     * Always filters the full list rather than the visible one, so changing criteria replaces the
     * previous filter instead of stacking on it. Labels and account numbers match ignoring case,
     * and amounts match by value only, ignoring the currency. A NullSearchItem or an unknown item
     * type yields an empty list.
     */
    private fun applyCurrentSearchFilter(): List<SelectableOperation> {
        return operations.filter { itemSupplier ->
            when (val currentItem = currentSearchItem) {
                is NullSearchItem -> false
                is OperationTraysViewSearchNoFilter -> true
                is OperationTraysViewSearchCategory -> itemSupplier.operation
                    .category == currentItem.operationType
                is OperationTraysViewSearchAccountLabel -> itemSupplier.operation
                    .label.equals(currentItem.label, ignoreCase = true)
                is OperationTraysViewSearchAccountNumber -> itemSupplier.operation
                    .account.equals(currentItem.label, ignoreCase = true)
                is OperationTraysViewSearchAmount -> itemSupplier.operation
                    .amount == currentItem.amount
                else -> false
            }
        }
    }

    override val actionButtons: ActionButtons
        get() = model.buttons

    /**
     * True as soon as the loaded model holds at least one operation.
     */
    override val isSearchActive: Boolean
        get() = model.operations.isNotEmpty()

    /**
     * For example, three operations with ActionButtons.NONE give false.
     */
    override val isLoading: Boolean
        get() = model.operations.isNotEmpty() && actionButtons != ActionButtons.NONE

    override fun openSearchItem(criteria: OperationTraysViewSearchItemModel) {
        view.showSearchResult(criteria)
    }

    /**
     * Turning the mode off clears every visible selection, while turning it on keeps existing
     * selections.
     */
    override fun setEditMode(value: Boolean) {
        isAllSelected = value
        if (!isAllSelected) {
            operationsDisplayed.forEach {
                it.isSelected = false
            }
        }
        view.showEmptyState()
        publishSelection(
            operationsDisplayed.filter { it.isSelected }
                .map { it.operation }
        )
    }

    override fun setLoading(shown: Boolean) {
        if (shown) {
            // The screen type for the click tag is chosen only when the list is being shown.
            val type = when (category) {
                is OperationTraysViewOperationCategoryValidating -> ParapheurScreen.OAV.value
                is OperationTraysViewOperationCategoryInError,
                is OperationTraysViewOperationCategoryRekindle -> ParapheurScreen.OEAV.value
                is OperationTraysViewOperationCategoryArchived -> error("")
            }
            tagManager.tag(
                "comptes_application_Clickevent_comptes:parapheur:OAV:liste",
                "type" to type
            )
        }
        isFilterShown = shown
        view.showProgress(shown)
    }

    // Vrai si toutes les opérations affichées sont sélectionnées
    override fun isFilterApplied(): Boolean = operationsDisplayed.all { it.isSelected }

    /**
     * Only visible operations are selected, so the published count equals
     * operationsDisplayed.size, and filtered-out entries keep their flags.
     */
    override fun clearSearch() {
        operationsDisplayed.forEach {
            it.isSelected = true
        }
        view.showEmptyState()
        publishSelection(
            operationsDisplayed.filter { it.isSelected }
                .map { it.operation }
        )
    }

    /**
     * view.hideLoading runs before the request starts. The archived category maps to HDO only in
     * this error path.
     */
    private fun loadOperations() {
        view.hideLoading()
        execute(
            single = operationTraysViewUseCase.getOperations(category),
            onSuccess = { operationList ->
                model = operationList
                modelLoaded = true
                refreshOperations()
                view.showFilters(operationList)
            },
            onError = { t ->
                Timber.e(t, "Error")

                val functionality = when (category) {
                    is OperationTraysViewOperationCategoryValidating -> ParapheurScreen.OAV.value
                    is OperationTraysViewOperationCategoryInError,
                    is OperationTraysViewOperationCategoryRekindle -> ParapheurScreen.OEAV.value
                    is OperationTraysViewOperationCategoryArchived -> ParapheurScreen.HDO.value
                }
                tagManager.tag(
                    "comptes_application_Pageload_comptes:parapheur:erreurtechniqueparapheur",
                    "fonctionnalite" to functionality
                )

                view.showError(t)
            }
        )
    }

    override fun refreshList() = view.hideEmptyState()

    override fun showSearchEmptyState() = view.setProgressVisible(true)

    override fun hideSearchEmpty() = view.setProgressVisible(false)

    override val searchCriteria: List<OperationTraysViewSearchItemModel>
        get() {
            // Each operation adds four criteria, with no deduplication. For example, 3 operations
            // give 12 items even if two of them share a label. The criteria come from the model,
            // not from the filtered list.
            val items = mutableListOf<OperationTraysViewSearchItemModel>()
            model.operations.forEach {
                items.addAll(
                    listOf(
                        OperationTraysViewSearchCategory(it.category),
                        OperationTraysViewSearchAccountLabel(it.label),
                        OperationTraysViewSearchAccountNumber(it.account),
                        OperationTraysViewSearchAmount(it.amount, it.currency)
                    )
                )
            }

            return items.toList()
        }

    /**
     * Showing the empty state triggers a full reload, which resets all selections to false.
     */
    override fun showEmptyState() = loadOperations()

    override fun selectOperation(order: SelectableOperation) {
        // Tracking
        val functionality = when (category) {
            is OperationTraysViewOperationCategoryValidating -> ParapheurScreen.OAV.value
            is OperationTraysViewOperationCategoryInError,
            is OperationTraysViewOperationCategoryRekindle -> ParapheurScreen.OEAV.value
            is OperationTraysViewOperationCategoryArchived -> ParapheurScreen.HDO.value
        }
        tagManager.tag(
            "comptes_application_Pageload_comptes:parapheur:OAV:detail",
            "type" to functionality
        )

        // Affichage du détail de l'opération
        view.openOperationDetail(order.operation.technicalId, this.category)
    }

    /**
     * Archived lists also tag the category's type name, resolved from a string resource through
     * context, before loading.
     */
    override fun showError() {
        // Tracking
        when (category) {
            is OperationTraysViewOperationCategoryValidating -> tagManager.tag("comptes_application_Pageload_comptes:parapheur:OAV:liste")
            is OperationTraysViewOperationCategoryInError,
            is OperationTraysViewOperationCategoryRekindle -> tagManager.tag("comptes_application_Pageload_comptes:parapheur:OEAV:liste")
            is OperationTraysViewOperationCategoryArchived -> tagManager.tag(
                "comptes_application_Pageload_comptes:parapheur:HDO:liste",
                "type" to context.getString(category.operationType.typeName)
            )
        }

        // Affichage du résultat
        loadOperations()
    }

    /**
     * Deselects every visible operation and publishes an empty selection, so the count is 0.
     */
    override fun showLoader() {
        operationsDisplayed.forEach {
            it.isSelected = false
        }
        view.showEmptyState()
        publishSelection(
            operationsDisplayed.filter { it.isSelected }
                .map { it.operation }
        )
    }

    override fun selectSearchItem(value: OperationTraysViewSearchItemModel) {
        val oldValue = currentSearchItem
        currentSearchItem = value

        // The filter is recomputed only when the new item differs by equals. Filtered entries are
        // the same instances as in operations, so their selection flags survive a change of
        // filter.
        if (oldValue != value) {
            operationsDisplayed = applyCurrentSearchFilter()
        }
        view.showEmptyState()
        publishSelection(
            operationsDisplayed.filter { it.isSelected }
                .map { it.operation }
        )
    }

    override fun showOperationDetails(selectedOrder: SelectableOperation) {
        // The lookup matches by technicalId, and the flag is then copied from selectedOrder onto
        // the visible entry found by indexOf.
        if (operationsDisplayed.any { it -> it.operation.technicalId == selectedOrder.operation.technicalId }) {
            operationsDisplayed[operationsDisplayed.indexOf(selectedOrder)].isSelected = selectedOrder.isSelected
        }
        publishSelection(
            operationsDisplayed.filter { it.isSelected }
                .map { it.operation }
        )
    }

    /**
     * An empty list publishes a count of 0 and an empty id list. The interactor's ids are replaced
     * on every call, not merged.
     */
    fun publishSelection(selectedOperations: List<OperationTraysViewOperationModel>) {
        view.showCategory(
            selectedOperations.size,
            category
        )

        operationTraysViewUseCase.technicalIds = selectedOperations.toTechnicalIds()
    }

    private fun refreshOperations() {
        // On remappe ici les éléments de la liste comme des éléments qui ne sont pas sélectionnés par défaut
        operations = model.operations.map {
            SelectableOperation(
                it,
                false
            )
        }

        // Ensuite nous appliquons le filtrage si un filtre est présent
        operationsDisplayed = applyCurrentSearchFilter()
    }
}
