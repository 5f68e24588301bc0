/*
 * View contract that receives the categories to list; they are selectable unless told otherwise.
 */
package fr.lantabex.pulsar.accounts.ui.categorization.content

import unnamed.ScreenBase
import unnamed.PresenterHolder

interface CategorizationContentView : PresenterHolder<CategorizationContentPresenter> {

    fun displayCategories(categories: List<ScreenBase>, selectable: Boolean = true)
}
