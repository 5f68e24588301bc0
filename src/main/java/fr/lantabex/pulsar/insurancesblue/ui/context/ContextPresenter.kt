/*
 * Drives the insurance context screens by calling the use case and reporting results back to the
 * view. showInsuranceDetails works synchronously: it stores a pending token, clears the use case
 * cache and closes the view. goBack and showInsuranceAction first show loading and subscribe to a
 * fetch. On success they open a web view; on failure they log the throwable and pass its
 * description to showError. In goBack the agency-code fetch is subscribed only after the context
 * fetch succeeds, and if it fails the web view still opens, with the identifier alone.
 */
package fr.lantabex.pulsar.insurancesblue.ui.context

import android.annotation.SuppressLint
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.BlueInsuranceParamKey
import unnamed.ContextEntity
import unnamed.InsuranceContextView
import unnamed.InsuranceUseCase
import unnamed.InsurancesParameters
import unnamed.NavigationKey
import unnamed.OperationType
import unnamed.ReroutingRequestBuilder
import unnamed.SchedulerProvider
import unnamed.formatParam
import unnamed.toConfig
import unnamed.errorDescription
import unnamed.toParameterValue

class ContextPresenter(
    scheduler: SchedulerProvider,
    private val useCase: InsuranceUseCase,
    private val pulsarConfig: AppConfiguration,
    private val parameters: InsurancesParameters
) : BasePresenter<InsurancesBlueContextView>(scheduler), InsuranceContextView {

    override fun showInsuranceDetails(contractId: String?, shouldRefresh: Boolean, shouldClose: Boolean) {
        // A null contractId becomes an empty string, both for the pending token and for the close
        // call below.
        useCase.pendingToken = contractId.orEmpty()
        useCase.clearCache()
        view.close(shouldClose, contractId.orEmpty())
    }

    @SuppressLint("CheckResult")
    override fun goBack() {
        view.showLoading()
        // On success the web view identifier is the bank code, a dash and the context id, for
        // example bank code "123" and context id "abc" give "123-abc". A null anywhere in the
        // context chain puts the text "null" into the template.
        subscribe(useCase.fetchContext(
            ContextEntity(
                propositionId = parameters.propositionId,
                productTypeCode = parameters.productTypeCode,
                contractId = parameters.contractId,
                partnerOperationCode = parameters.partnerOperationCode,
                pulsarConfig))
        , { contextResponse ->
            subscribe(useCase.fetchInsuranceId(), { agencyCode ->
                view.goToPegaWebView("${pulsarConfig.session().bankCode}-${contextResponse.context?.identification?.contextId?.id}", agencyCode)
            }, {
                // Without an agency code the web view is opened with the context identifier only
                view.goToPegaWebView("${pulsarConfig.session().bankCode}-${contextResponse.context?.identification?.contextId?.id}")
            })
        }, { throwable ->
            Timber.e(throwable, "Fail to get Bapi context")
            view.showError(throwable.errorDescription)
        })
    }

    override fun showInsuranceAction(navigationKey: NavigationKey?) {
        view.showLoading()
        subscribe(
            useCase.fetchRoutingToken(
                ReroutingRequestBuilder(
                    operationTypeCode = when (navigationKey) {
                        // The key selects the operation code: consult maps to MONCT, sinisters
                        // maps to SINIS, and any other key, including null, sends an empty code.
                        NavigationKey.INSURANCES_CONSULT_ETNA -> OperationType.OPERATION_MONCT.code
                        NavigationKey.INSURANCES_SINISTERS -> OperationType.OPERATION_SINIS.code
                        else -> ""
                    },
                    contractId = parameters.contractId,
                    pulsarConfig = pulsarConfig
                )
            ),
            { etnaContext ->
                val urlKey = pulsarConfig.toConfig().formatParam(BlueInsuranceParamKey.BLUE_INSURANCE_ETNA_URL_KEY)
                // The URL comes from a configuration key. The parameters map the SJR code to the
                // routing context value, the partner-version code to the INNOV4 code, and "runEnv"
                // to the configured run environment.
                view.openWebView(urlKey,
                    mapOf(
                        OperationType.OPERATION_SJR.code to etnaContext.toParameterValue(),
                        OperationType.OPERATION_VERSION_PARTENAIRE.code to OperationType.OPERATION_INNOV4.code,
                        "runEnv" to pulsarConfig.toConfig().formatParam(BlueInsuranceParamKey.BLUE_INSURANCE_RUN_ENV)
                    )
                )
            },
            { throwable ->
                Timber.e(throwable, "Fail to get Wapi context")
                view.showError(throwable.errorDescription)
            }
        )
    }
}
