/*
 * Loads the recap of the chosen operations, then validates or deletes them on confirmation and
 * reports the outcome to the view. start fetches the list and stores it in recapOrders.
 * confirmOperations does nothing until that list is set, and processSuccess uses it to fill in the
 * details of operations the server reports as failed. The action type picks both the submit call
 * and the analytics keys, and the category decides the force flag and the type argument of error
 * tags. Submission outcomes arrive through processSuccess or processError.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.summary

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType.DELETE
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType.VALIDATE
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryArchived
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryInError
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryValidating
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.ConfigRepository
import unnamed.OperationTraysViewSummaryModel
import unnamed.OperationTraysViewInteractor
import unnamed.OperationInError
import unnamed.OperationTraysViewResult
import unnamed.OperationTraysSubmitter
import unnamed.OperationTraysViewSummaryPresenterContract
import unnamed.OperationTraysViewSummaryView
import unnamed.ParapheurScreen
import unnamed.SchedulerProvider
import unnamed.OperationTraysViewSummaryOperation
import unnamed.toTechnicalIds

/**
 * Default implementation for [OperationTraysViewSummaryPresenterContract].
 */
internal class OperationTraysViewSummaryPresenter constructor(
    private val retrieveOperationsUseCase: OperationTraysViewInteractor,
    private val removeOperationsUseCase: ConfigRepository,
    private val validateOperationsUseCase: OperationTraysSubmitter,
    schedulerProvider: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val category: OperationTraysViewOperationCategory,
    private val actionType: OperationTraysViewActionType,
    private val technicalIds: List<OperationTraysViewTechnicalId>
) : BasePresenter<OperationTraysViewSummaryView>(schedulerProvider),
    OperationTraysViewSummaryPresenterContract {

    /**
     * Stays null until the recap load succeeds; it is the only source of operations for
     * confirmation, so a failed load leaves the confirm button without effect.
     */
    private var recapOrders: List<OperationTraysViewSummaryOperation>? = null

    override fun start() {
        // Placed in the model as the title, which the view reads as a plural resource keyed by
        // operation count.
        val headerStringId = actionType.title

        view.hideLoading()

        // The base presenter's threads: Rx's own subscribe gave the view the HTTP client's thread.
        retrieveOperationsUseCase.getRecapOrders(category, technicalIds)
            .subscribeWith(
                {
                    // Stored before the view update, so a confirm tap right after the list appears
                    // finds the operations.
                    setRecapOrders(it)
                    view.showOperationTrays(OperationTraysViewSummaryModel(it, headerStringId))
                },
                {
                    Timber.e(it, "getRecapOrders error")
                    view.showError(it)
                }
            )
    }

    private fun submitOperations(
        actionType: OperationTraysViewActionType,
        operations: List<OperationTraysViewSummaryOperation>,
        isForced: Boolean
    ) {
        // Puts up the submission loading message before the request is made.
        view.showEmptyState()

        // Covers both action types: VALIDATE goes to the submitter and DELETE to the remove call,
        // each getting the same identifiers and force flag.
        val submit = when (actionType) {
            VALIDATE -> validateOperationsUseCase.submit(operations.toTechnicalIds(), isForced)
            DELETE -> removeOperationsUseCase.remove(operations.toTechnicalIds(), isForced)
        }

        submit.subscribeWith(::processSuccess, ::processError)
    }

    private fun processError(error: Throwable) {
        // Tags first, then shows the toast loader's default error; the screen stays open, so
        // confirmation can be tried again.
        trackCompletionError()
        view.showLoadError(error)
    }

    /**
     * Sends the processed count and the failed operations to the view, which then opens the
     * confirmation screen. Each failed entry is matched by technicalId against recapOrders and
     * rebuilt from the recap's fields plus the server's label. Entries with no match are dropped,
     * so errors for ids A and B with only A in the recap give a one-element list.
     */
    private fun processSuccess(result: OperationTraysViewResult) {
        view.showOperations(
            category,
            actionType,
            result.operationNumber,
            result.errorOperationList.mapNotNull { erroredItem ->
                recapOrders?.find { it.technicalId == erroredItem.technicalId }?.let {
                    OperationInError(
                        it.technicalId,
                        it.category,
                        it.label,
                        it.account,
                        it.amount,
                        it.currency,
                        erroredItem.label,
                        it.date
                    )
                }
            }
        )
    }

    private fun trackCompletionError() {
        val screenName = when (actionType) {
            VALIDATE -> ParapheurScreen.VALIDATION
            DELETE -> ParapheurScreen.DELETION
        }.value

        // The rekindle and in-error categories share the OEAV value, and an archived category
        // sends an empty type.
        val categoryType = when (category) {
            is OperationTraysViewOperationCategoryValidating -> ParapheurScreen.OAV.value
            is OperationTraysViewOperationCategoryRekindle -> ParapheurScreen.OEAV.value
            is OperationTraysViewOperationCategoryArchived -> ""
            is OperationTraysViewOperationCategoryInError -> ParapheurScreen.OEAV.value
        }

        // customArguments is a vararg, so the array of pairs is spread into it.
        tagManager.tag(
            tagKey = "comptes_application_Pageload_comptes:parapheur:OAV:erreurtechniquecompletionaction",
            customArguments = *arrayOf("fonctionnalite" to screenName, "type" to categoryType)
        )
    }

    /**
     * Four fixed keys, chosen by action type and by whether the submission was forced.
     */
    private fun trackConfirmation(actionType: OperationTraysViewActionType, isForced: Boolean) {
        when (actionType) {
            VALIDATE -> tagManager.tag(
                if (isForced) {
                    "comptes_application_Pageload_comptes:parapheur:OEAV:confirmationvalidationforceeordre"
                } else {
                    "comptes_application_Pageload_comptes:parapheur:OAV:confirmationvalidationordre"
                }
            )
            DELETE -> tagManager.tag(
                if (isForced) {
                    "comptes_application_Pageload_comptes:parapheur:OEAV:confirmationsuppressionforceeordre"
                } else {
                    "comptes_application_Pageload_comptes:parapheur:OAV:confirmationsuppressionordre"
                }
            )
        }

    }

    /**
     * Only sends a failure tag built from the same arguments as trackCompletionError; the view
     * state is untouched. The activity calls this after a step-up error.
     */
    override fun showLoading() {
        val screenName = when (actionType) {
            VALIDATE -> ParapheurScreen.VALIDATION
            DELETE -> ParapheurScreen.DELETION
        }.value

        val categoryType = when (category) {
            is OperationTraysViewOperationCategoryValidating -> ParapheurScreen.OAV.value
            is OperationTraysViewOperationCategoryRekindle -> ParapheurScreen.OEAV.value
            is OperationTraysViewOperationCategoryArchived -> ""
            is OperationTraysViewOperationCategoryInError -> ParapheurScreen.OEAV.value
        }

        tagManager.tag(
            tagKey = "comptes_application_Pageload_comptes:parapheur:OAV:echeccompletion:AFnonvalidee",
            customArguments = *arrayOf("fonctionnalite" to screenName, "type" to categoryType)
        )
    }

    override fun confirmOperations() {
        // Does nothing while recapOrders is null, that is, before start's fetch succeeds or after
        // it fails.
        recapOrders?.let { operations ->
            val isForced = category.needForceFlag()
            submitOperations(actionType, operations, isForced)
            // The confirmation tag is sent as soon as the request is subscribed, whatever the
            // request's outcome.
            trackConfirmation(actionType, isForced)
        }
    }

    /**
     * Public setter; passing null turns confirmOperations into a no-op until a list is set again.
     */
    fun setRecapOrders(result: List<OperationTraysViewSummaryOperation>?) {
        this.recapOrders = result
    }
}
