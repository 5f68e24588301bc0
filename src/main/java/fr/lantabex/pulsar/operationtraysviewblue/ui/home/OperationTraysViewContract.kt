/*
 * Lists the calls the presenter makes on the operation trays home screen, which
 * OperationTraysViewActivity implements. Through PresenterHolder, the screen also holds an
 * OperationTraysView10 presenter.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.home

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import unnamed.MessageOptions
import unnamed.OperationsSynthesis
import unnamed.OperationTraysView10
import unnamed.PresenterHolder

interface OperationTraysViewContract : PresenterHolder<OperationTraysView10> {
    fun showCategories(categories: List<OperationTraysViewOperationCategory>)
    fun openAccountPicker()
    /**
     * The default MessageOptions() lets a caller report an error without building options.
     */
    fun displayError(messageOptions: MessageOptions = MessageOptions())
    fun showCategoryFilter(
        categories: List<OperationTraysViewOperationCategory>
    )

    fun showLoadingState()
    fun openOrdersHistory()
    fun showSummary(model: OperationsSynthesis)
}
