/*
 * Turns responses from two remote services into intraday domain models: accounts come from the
 * contract synthesis service, while operation types, operations and the synthesis come from the
 * intraday facade with accountsFilter passed through. Each method returns an RxJava Single that
 * makes one request and maps its result. The class holds no state of its own, so the methods can
 * be called in any order.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainAccount
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainOperation
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainOperationsType
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainStatus
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayDomainSynthesis
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayOperationStatus
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayOperationsSummary
import java.time.LocalDateTime
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable

class IntradayDomainProvider(
    private val intradayFacade: IntradayFacade,
    private val contractApiFacade: ContractSynthesisService
) {

    /**
     * Drops accounts whose sub-product family code matches COMPTE_EN_DEVISE. An account with no
     * identity or no family code stays, because its null code differs from that code. A null items
     * list makes the !! throw, so the Single fails with a NullPointerException.
     */
    fun loadAccounts(): Single<List<IntradayDomainAccount>> =
        contractApiFacade.getCurrentAccount()
            .map { it.items!! }
            .map { accounts ->
                accounts.filter { it.identity?.subProductFamily?.code != AccountSubFamilyType.COMPTE_EN_DEVISE.code }
                    .map {
                        // Every field is read through the nullable identity, so a missing identity
                        // or balance yields null fields rather than an error.
                        IntradayDomainAccount(
                            it.identity?.customerReference,
                            it.identity?.contractLabel,
                            it.identity?.productLabel,
                            it.identity?.balance?.value,
                            it.identity?.balance?.currencyCode
                        )
                    }
            }

    /**
     * Keeps only operation types whose status is among those returned by statusFilter.toData(),
     * which is called again for each element.
     */
    fun loadOperationsTypes(
        accountsFilter: List<String>,
        statusFilter: IntradayDomainStatus
    ): Single<List<IntradayDomainOperationsType>> =
        intradayFacade.getIntradaySynthesis(accountsFilter)
            .map { synthesis ->
                synthesis.listTypesOperations
                    .filter { statusFilter.toData().contains(it.status) }
                    .map {
                        IntradayDomainOperationsType(
                            it.operationType,
                            it.operationLabel,
                            it.status,
                            it.operationsNumber,
                            it.totalAmount
                                .value?.toDouble().toDoubleOrZero(),
                            it.totalAmount
                                .unit?.label ?: Currency2.EUROS.getCode()
                        )
                    }.toList()
            }

    /**
     * Sends the three filters to the facade and emits each entry of operationsList in turn. Each
     * entry is mapped, and the results are gathered back into one list in the same order, so an
     * empty response yields an empty list.
     */
    fun loadOperations(
        statusFilter: String,
        operationTypesFilter: List<String>,
        accountsFilter: List<String>
    ): Single<List<IntradayDomainOperation>> =
        intradayFacade.getOperations(
            statusFilter,
            operationTypesFilter,
            accountsFilter
        ).flatMapObservable { response -> Observable.fromIterable(response.operationsList) }
            .map {
                // Uses the same amount conversion and EUROS fallback as the operation types.
                IntradayDomainOperation(
                    it.operationType,
                    it.accountNumber,
                    it.operationAmount.value?.toDouble().toDoubleOrZero(),
                    it.operationAmount.unit?.label ?: Currency2.EUROS.getCode()
                )
            }
            .toList()

    /**
     * Groups operation types by status and folds each group, starting from a default summary.
     * Counts and amounts add up, and currency ends as the label of the group's last entry. For
     * example, two T entries of 3 operations worth 10.0 and 2 worth 5.5 add 5 to count and 15.5 to
     * totalValue. A status with no entries gets a default summary. The T and S_T summaries are
     * combined with the summary's plus operator into the processed operations. lastUpdate is the
     * device time when the response is mapped.
     */
    fun loadSynthesis(
        accountsFilter: List<String>
    ): Single<IntradayDomainSynthesis> =
        intradayFacade.getIntradaySynthesis(accountsFilter).map { response ->
            response.listTypesOperations
                .groupBy { it.status }
                .mapValues { entry ->
                    entry.value.fold(IntradayOperationsSummary()) { summary, operationType ->
                        summary.copy(
                            count = summary.count + operationType.operationsNumber,
                            totalValue = summary.totalValue +
                                    operationType.totalAmount.value?.toDouble().toDoubleOrZero(),
                            currency = operationType.totalAmount.unit?.label ?: Currency2.EUROS.getCode()
                        )
                    }
                }
                .let { operationsByStatus ->
                    IntradayDomainSynthesis(
                        accountingDateAmount = Amount(
                            response.balancePostingDate.value?.toDouble().toDoubleOrZero()
                        ),
                        valueDateAmount = Amount(
                            response.balanceValueDate.value?.toDouble().toDoubleOrZero()
                        ),
                        recordedOperationsSummary = operationsByStatus[IntradayOperationStatus.C]
                            ?: IntradayOperationsSummary(),
                        processedOperationsSummary = (operationsByStatus[IntradayOperationStatus.T]
                            ?: IntradayOperationsSummary()) + (operationsByStatus[IntradayOperationStatus.S_T]
                            ?: IntradayOperationsSummary()),
                        estimatedOperationsSummary = operationsByStatus[IntradayOperationStatus.P] ?: IntradayOperationsSummary(),
                        lastUpdate = LocalDateTime.now()
                    )
                }
        }
}
