/*
 * Contract for loading the categories of a screen, transaction and parent category, then reacting
 * to parent, child or show-all selections made in the view.
 */
package fr.lantabex.pulsar.accounts.ui.categorization.content

import unnamed.ParentCategory
import unnamed.BaseView

interface CategorizationContentPresenter : BaseView<CategorizationContentView> {

    fun loadCategories(screen: CategorizationContentFragment.Screen, transactionId: Int, parentCategoryId: Int)

    fun onParentCategorySelected(parentCategory: ParentCategory)

    fun onChildCategorySelected(selectedChildCategoryPosition: Int)

    fun onShowAllCategorySelected()
}
