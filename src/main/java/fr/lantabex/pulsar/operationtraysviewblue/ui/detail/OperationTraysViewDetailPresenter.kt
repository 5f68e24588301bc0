/*
 * Loads one operation's details summary for the category and technicalId it was built with and
 * drives OperationTraysView5 from the result. Each action method tags an analytics event chosen
 * from the category and then does one of three things: it hands the single technicalId to a delete
 * or validate summary screen, opens the confirmation sheet, or relaunches the operation directly.
 * The relaunch result maps to one of three messages by comparing error and total counts. Result
 * codes from the summary screen come back through selectTab.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.detail

import com.google.android.material.tabs.TabLayout
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryArchived
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryInError
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryValidating
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewActionType
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.OperationTraysFetcher
import unnamed.OperationTraysView5
import unnamed.OperationTraysViewInteractor
import unnamed.ParapheurScreen
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.OperationTraysViewDetailPresenterContract

class OperationTraysViewDetailPresenter(
    private val retrieveOperationsUseCase: OperationTraysViewInteractor,
    private val relaunchOperationsUseCase: OperationTraysFetcher,
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val category: OperationTraysViewOperationCategory,
    private val technicalId: OperationTraysViewTechnicalId
) : BasePresenter<OperationTraysView5>(scheduler),
    OperationTraysViewDetailPresenterContract {

    /**
     * The loader stays up until one outcome arrives: details on success, or the error state via
     * hideLoading after the failure is logged.
     */
    override fun start() {
        view.showLoading()
        retrieveOperationsUseCase.getOperationDetailsSummary(category, technicalId).execute(
            onSuccess = { view.showDetails(it) },
            onError = {
                Timber.e(it)
                view.hideLoading()
            }
        )
    }

    override fun selectTab(index: Int) {
        // Only a result code of 1 closes this screen, passing the same code on.
        if (index == 1) {
            closeWithResult(1)
        }
    }

    fun closeWithResult(result: Int) = view.showPage(result)

    override fun onTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        // Only the validators tab is tagged. Every category sends the same event name, with its
        // screen type as the property.
        if (selected) {
            // The when has no else, so these four cases cover every category. Rekindle and InError
            // share the OEAV value.
            val propertyCategoryScreen =
                when (category) {
                    is OperationTraysViewOperationCategoryValidating -> {
                        "type" to ParapheurScreen.OAV.value
                    }
                    is OperationTraysViewOperationCategoryRekindle,
                    is OperationTraysViewOperationCategoryInError -> {
                        "type" to ParapheurScreen.OEAV.value
                    }
                    is OperationTraysViewOperationCategoryArchived -> {
                        "type" to ParapheurScreen.HDO.value
                    }
                }
            tagManager.tag(
                "comptes_application_Pageload_comptes:parapheur:OAV:detailvalideurs",
                propertyCategoryScreen
            )
        }
    }

    override fun onRetry() {
        tagManager.tag(
            category.let {
                if (it is OperationTraysViewOperationCategoryRekindle ||
                    it is OperationTraysViewOperationCategoryInError
                ) {
                    "comptes_application_Pageload_comptes:parapheur:OEAV:choixsuppressionforceeordre"
                } else {
                    "parapheur_application_clickevent_2parapheurOAV-supprimerunordre"
                }
            }
        )
        // The summary screen receives a one-element list, and its result returns via selectTab.
        view.showOperations(category, OperationTraysViewActionType.DELETE, listOf(technicalId))
    }

    override fun onClose() {
        tagManager.tag("comptes_application_Pageload_comptes:parapheur:OEAV:deblocageordre")
        // Only opens the confirmation sheet; the sheet's buttons call showLoader or onRetry.
        view.showEmpty()
    }

    override fun showLoader() {
        tagManager.tag(
            category.let {
                if (it is OperationTraysViewOperationCategoryRekindle ||
                    it is OperationTraysViewOperationCategoryInError
                ) {
                    "comptes_application_Pageload_comptes:parapheur:OEAV:choixvalidationforceeordre"
                } else {
                    "comptes_application_Pageload_comptes:parapheur:OAV:choixordreavalider"
                }
            }
        )
        view.showOperations(category, OperationTraysViewActionType.VALIDATE, listOf(technicalId))
    }

    override fun showContent() {
        tagManager.tag("comptes_application_Pageload_comptes:parapheur:OEAV:confirmationrelanceordre")
        val listOfOperations = listOf<OperationTraysViewTechnicalId>(technicalId)
        view.refresh()
        // With the single id sent, 1 error of 1 shows relaunchAllFailed, 0 errors shows the
        // confirmation, and a mix such as 1 of 2 reaches hideContent's partial message. The
        // all-failed check runs first, so 0 of 0 also counts as all failed.
        relaunchOperationsUseCase.fetchOperationTrays(listOfOperations).execute(
            onSuccess = {
                if (it.errorOperationNumber == it.operationNumber) {
                    view.showCount(StringResources.relaunchAllFailed)
                } else if (it.errorOperationNumber == 0) {
                    view.showCount(R.string.operation_trays_view_confirmation_message)
                } else {
                    view.hideContent()
                }
            },
            onError = {
                Timber.e(it)
                view.showCount(StringResources.relaunchError)
            }
        )
    }
}
