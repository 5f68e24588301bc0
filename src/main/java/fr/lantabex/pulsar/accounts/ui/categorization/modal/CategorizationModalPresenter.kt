/*
 * Tracks the modal's categorization step and turns each step into fragment, toolbar and finish
 * calls on the view. Steps arrive from the use case stream that start subscribes to. showPage uses
 * the suggestion count to decide whether a suggestions screen exists and reports that through
 * confirm. dismiss walks the same steps backwards locally, so back navigation needs currentStep
 * and hasSuggestions to match the last step shown.
 */
package fr.lantabex.pulsar.accounts.ui.categorization.modal

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CategorizationStep
import unnamed.PaymentView
import unnamed.ProductPageView
import unnamed.RecategorizationViewModel
import unnamed.SchedulerProvider
import unnamed.StringRes
import unnamed.StringResources.fromResId
import unnamed.StringResources.fromText

/**
 * Presenter for [CategorizationModalActivity], driving the categorization steps.
 */
class CategorizationModalPresenter(
    scheduler: SchedulerProvider,
    private val useCase: RecategorizationViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<PaymentView>(scheduler),
    ProductPageView {

    /**
     * Declared lateinit, so calling dismiss before the first step is handled throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentStep: CategorizationStep

    private var hasSuggestions: Boolean = true

    override fun start() {
        super.start()

        subscribe<CategorizationStep>(useCase.getSteps(), ::handleScreenToDisplay)
    }

    private fun handleScreenToDisplay(step: CategorizationStep) {
        when(step) {
            CategorizationStep.NoneKey -> view.setVisible(true)

            CategorizationStep.DefaultKey -> {
                view.showError()
                view.setLoading(false)
                view.showDetails(fromResId(StringRes.TITLE_DEFAULT))
            }
            CategorizationStep.AllKey -> {
                // Without suggestions, the parent list replaces the container directly and has no
                // back arrow; with suggestions, it animates in and the arrow leads back.
                view.setEnabled(!hasSuggestions)
                view.setLoading(hasSuggestions)
                view.showDetails(fromResId(StringRes.TITLE_CATEGORY))
            }
            is CategorizationStep.Children -> {
                view.showStep(step.parentId)
                view.setLoading(true)
                view.showDetails(fromText(step.parentName))
            }
        }

        // Recorded after the view calls so that dismiss knows which step to go back from.
        currentStep = step
    }

    override fun showPage(transactionId: Int) {
        subscribe(
            useCase.getSuggestedCategories(transactionId),
            onSuccess = { categories ->
                tagManager.tag("comptes_application_Pageload_demanderecategorisation")

                hasSuggestions = categories.size > 1

                useCase.confirm(hasSuggestions)
            }
        )
    }

    override fun dismiss() {
        // Steps back from Children to AllKey, from AllKey to DefaultKey or closing, and from
        // DefaultKey to closing; NoneKey stays as it is.
        currentStep = when(currentStep) {
            CategorizationStep.NoneKey -> currentStep
            CategorizationStep.DefaultKey -> {
                view.setVisible(false)
                CategorizationStep.NoneKey
            }
            CategorizationStep.AllKey -> {
                if (hasSuggestions) {
                    view.showLoading()
                    view.setLoading(false)
                    view.showDetails(fromResId(StringRes.TITLE_DEFAULT))
                    CategorizationStep.DefaultKey
                } else {
                    view.setVisible(false)
                    CategorizationStep.NoneKey
                }
            }
            is CategorizationStep.Children -> {
                view.showLoading()
                view.setLoading(hasSuggestions)
                view.showDetails(fromResId(StringRes.TITLE_CATEGORY))
                CategorizationStep.AllKey
            }
        }
    }
}
