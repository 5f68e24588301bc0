/*
 * Shows a recap list of operations for one category and action type, and hands confirmation to a
 * presenter that Koin builds from those values. The presenter drives the screen through the view
 * callbacks. A full-screen loader covers the list until the recap arrives, and a toast loader
 * covers submission. A finished submission opens the confirmation screen and closes this one,
 * while a step-up success runs confirmation again.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.summary

import android.app.Activity
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ItemAdapter
import unnamed.OperationTraysViewSummaryModel
import unnamed.OperationInError
import unnamed.OperationTraysViewSummaryBinding
import unnamed.OperationTraysViewSummaryPresenterContract
import unnamed.OperationTraysViewSummaryView
import unnamed.OrderRecapItem
import unnamed.StringResourceIds
import unnamed.OperationTraysViewSummaryOperation
import unnamed.Message
import unnamed.attachScrollElevation
import unnamed.confirmationIntent
import unnamed.actionType
import unnamed.category
import unnamed.operationIdList

internal class OperationTraysViewSummaryActivity :
    MvpActivity<OperationTraysViewSummaryView, OperationTraysViewSummaryPresenterContract>(),
    OperationTraysViewSummaryView {

    /**
     * Built on first access without locking, so it must only be read from the main thread; onInit
     * touches it first through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OperationTraysViewSummaryBinding.inflate(layoutInflater)
    }

    /**
     * The three values are passed as injection parameters in this order: category, action type,
     * then the identifier list.
     */
    override val presenter: OperationTraysViewSummaryPresenterContract by inject {
        parametersOf(category, actionType, operationIdList)
    }

    private val adapter = ItemAdapter<OperationTraysViewSummaryOperation>()

    override fun showLoadError(error: Throwable) {
        binding.toastLoader.showDefaultError()
    }

    override fun showStepUpError(title: Message, message: Message, illustration: Int?) {
        super.showStepUpError(title, message, illustration)
        // In the presenter, showLoading only sends an analytics tag for the failed completion and
        // leaves the screen as it is.
        presenter.showLoading()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setupActionBar(true, true)
        // Ties the dock's elevation to the scroll position of the recap list.
        binding.dock.attachScrollElevation(binding.operationTraysViewOrderRecapRecyclerView)

        binding.confirmButton.setOnClickListener(::onConfirmClick)

        binding.operationTraysViewOrderRecapRecyclerView.adapter = adapter

    }

    private fun onConfirmClick(view: View) {
        presenter.confirmOperations()
    }

    /**
     * Runs once the loader has hidden, so the list, title and dock appear together. The title is a
     * plural resource chosen by count, so 3 operations picks the form for quantity 3.
     */
    override fun showOperationTrays(model: OperationTraysViewSummaryModel) {
        binding.loader.hide {
            adapter.updateItems(model.operations.map {
                OrderRecapItem(it)
            })
            binding.operationTraysViewOrderRecapRecyclerView.visibility = View.VISIBLE
            binding.toolbar.title = resources.getQuantityString(model.title, model.operations.size)
            binding.dock.visibility = View.VISIBLE
        }
    }

    override fun showOperations(
        category: OperationTraysViewOperationCategory,
        actionType: OperationTraysViewActionType,
        orderCount: Int,
        erroredOperation: List<OperationInError>
    ) {
        binding.toastLoader.dismiss {
            startActivity(confirmationIntent(category, actionType, orderCount, erroredOperation))
            // The result is set before finish so the caller receives RESULT_FIRST_USER after the
            // confirmation screen has been started.
            setResult(Activity.RESULT_FIRST_USER)
            finish()
        }
    }

    override fun showError(error: Throwable) {
        binding.loader.showErrorRes(StringResourceIds.summaryErrorTitle, StringResourceIds.summaryErrorMessage)
    }

    override fun hideLoading() {
        binding.loader.showRes()
    }

    /**
     * Runs confirmation again after step-up succeeds; the presenter ignores it if no recap list
     * has been stored.
     */
    override fun showStepUpSuccess() {
        presenter.confirmOperations()
    }

    /**
     * Shows the submission loading message in the toast loader; the presenter calls this at the
     * start of each submission.
     */
    override fun showEmptyState() {
        binding.toastLoader.showResourceMessage(StringResourceIds.submitLoadingMessage)
    }
}
