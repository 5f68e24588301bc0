/*
 * Loads the category rows for one of three categorization screens and turns row taps into
 * recategorization requests. loadCategories records the transaction id and picks a loader. Each
 * loader runs its requests through subscribe, maps the result to ScreenBase rows, keeps them in
 * items and hands them to the view. The selection handlers then read items, plus the categories
 * fetched for the suggestions screen, so they act only on what was last displayed.
 */
package fr.lantabex.pulsar.accounts.ui.categorization.content

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.Category
import unnamed.CategoryResult
import unnamed.ChildCategory
import unnamed.MoreCategory
import unnamed.PainterCache
import unnamed.ParentCategory
import unnamed.RecategorizationViewModel
import unnamed.ScreenBase
import unnamed.SchedulerProvider
import unnamed.SelectionState
import unnamed.displayName

/**
 * Presenter loading the suggested, parent and child categories of a transaction.
 */
class CategorizationContentPresenter2(
    scheduler: SchedulerProvider,
    private val useCase: RecategorizationViewModel,
    private val resourceWrapper: PainterCache,
    private val tagManager: AnalyticsTagger
) : BasePresenter<CategorizationContentView>(scheduler),
    CategorizationContentPresenter {

    /**
     * Rows last sent to the view; onChildCategorySelected checks them to skip a tap on the row
     * already marked selected.
     */
    private var items: List<ScreenBase> = emptyList()
    /**
     * Holds -1 until loadCategories runs; loadParentCategories and the selection handlers read
     * this field instead of taking the id as an argument.
     */
    private var transactionId: Int = -1
    /**
     * Filled only by loadSuggestions, so on the parent and children screens it stays empty and
     * trackRecategorisation reports every choice as another category.
     */
    private var categories = emptyList<Category>()

    override fun loadCategories(screen: CategorizationContentFragment.Screen, transactionId: Int, parentId: Int) {
        // Stored before dispatch, since loadParentCategories reads the field rather than a
        // parameter.
        this.transactionId = transactionId
        when (screen) {
            CategorizationContentFragment.Screen.SUGGESTIONS -> loadSuggestions(transactionId)
            CategorizationContentFragment.Screen.PARENT -> loadParentCategories()
            CategorizationContentFragment.Screen.CHILDREN -> loadChildren(parentId, transactionId)
        }
    }

    private fun loadSuggestions(transactionId: Int) {
        // The suggestions request starts only after the transaction categories arrive, so
        // categories is set before any suggestion row is displayed.
        subscribe(
            useCase.getTransactionCategories(transactionId),
            onSuccess = { categories ->
                this.categories = categories
                subscribe(
                    useCase.getSuggestedCategories(transactionId),
                    onSuccess = { parentCategories ->
                        items = buildParentRows(parentCategories)
                        view.displayCategories(items)
                    }
                )
            }
        )
    }

    private fun loadParentCategories() {
        // The pro flag of the transaction decides which parent list is fetched.
        subscribe(
            useCase.isProTransaction(transactionId)
                .flatMap { isPro -> useCase.getParentCategories(isPro) },
            onSuccess = { categories ->
                items = buildSuggestionItems(categories)
                view.displayCategories(items)
            }
        )
    }

    private fun loadChildren(parentId: Int, transactionId: Int) {
        subscribe(
            useCase.isProTransaction(transactionId)
                .flatMap { isPro -> useCase.getParentCategories2(parentId, transactionId, isPro) },
            onSuccess = { categoryResult ->
                items = buildChildRows(categoryResult)
                view.displayCategories(items)
            }
        )
    }

    override fun onParentCategorySelected(category: ParentCategory) {
        useCase.addCustomCategory(category.name, category.id)
    }

    override fun onChildCategorySelected(categoryId: Int) {
        // A tap on the row already marked SELECTED, such as the preselected first suggestion, does
        // nothing.
        val isCategorySelected = items
            .any { it is ChildCategory && it.id == categoryId && it.state == SelectionState.SELECTED }

        if (!isCategorySelected) {
            trackRecategorisation(categoryId)
            useCase.setRecategorizationInfo(transactionId, categoryId)
        }
    }

    override fun onShowAllCategorySelected() {
        useCase.dismiss()
    }

    /**
     * Marks as SELECTED the child whose id equals the transaction's current category; with
     * children 4, 7 and 9 and current category 7, only the second row is selected.
     */
    private fun buildChildRows(categoryResult: CategoryResult): List<ChildCategory> {
        val items = mutableListOf<ChildCategory>()

        for (category in categoryResult.childrenCategories) {
            items.add(
                ChildCategory(
                    category.id,
                    category.displayName(resourceWrapper),
                    category.name,
                    if (category.id == categoryResult.currentTransactionCategory.id) SelectionState.SELECTED else SelectionState.NOT_SELECTED
                )
            )
        }

        return items
    }

    private fun buildSuggestionItems(categories: List<Category>): MutableList<ParentCategory> =
        categories.map {
            ParentCategory(
                it.id,
                it.displayName(resourceWrapper),
                it.name
            )
        }.toMutableList()

    /**
     * The first suggestion is preselected and a MoreCategory row is appended; suggestions A and B
     * give A selected, B not selected, then MoreCategory.
     */
    private fun buildParentRows(categories: List<Category>): List<ScreenBase> =
        categories.mapIndexed { index, category ->
            ChildCategory(
                category.id,
                category.displayName(resourceWrapper),
                category.name,
                if (index == 0) SelectionState.SELECTED else SelectionState.NOT_SELECTED
            )
        }.plus(MoreCategory())

    private fun trackRecategorisation(categoryId: Int) {
        // The tag value depends on whether the chosen id is among the categories loaded for the
        // suggestions screen.
        val categorySuggestion = categories.any { it.id == categoryId }
        val typeCategorie = if (categorySuggestion) "categorie suggeree" else "autre categorie"
        tagManager.tag(
            "comptes_application_Pageload_recategorisationok",
            "typeDeRecategorisation" to typeCategorie
        )
    }
}
