package unnamed

import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewOperationBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationTraysViewByDecisionOperationTrayViewIdV1ResponseItemBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationTraysViewSearchByUserV1ResponseItemBapi
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewDetailsDeposit
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewDetailsInformation
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperation
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatus
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Keeps order and duplicates; an empty list gives an empty list.
 */
fun List<OperationTraysViewSummaryOperation>.toTechnicalIds() = this.map {
    it.technicalId
}

class OperationTraysViewMapper {

    /**
     * Counts come straight from list sizes. Each error item takes the technical id of its
     * operationId and the response label, empty when no label is present.
     */
    fun mapOperationsSummary(operations: List<OperationTraysViewOperationBapi>,
                             operationInError: List<OperationTraysViewOperationBapi>): OperationTraysViewResult {
        val remainingItems = operations.size
        val errorItems = operationInError.size
        val errors = operationInError.map { OperationInErrorItem(
            it.characteristics?.operationId.toTechnicalId(),
            it.response?.label.orEmpty())
        }
        return OperationTraysViewResult(remainingItems, errorItems, errors)
    }

    /**
     * Every field may be null. The date strings must carry an offset. Only the calendar date is
     * kept, as written, with no shift for the offset, so "...T23:30:00+02:00" keeps that same day.
     */
    fun toDetailsInformation(item: ReadDecisionOperationTraysViewByDecisionOperationTrayViewIdV1ResponseItemBapi) =
            OperationTraysViewDetailsInformation(
                    operationOffsettingAccountLabel = item.financialOperation?.operationOffsettingAccountLabel,
                    operationOffsettingAccount = item.financialOperation?.operationOffsettingAccount?.value,
                    operationOffsettingAccountBIC = item.financialOperation?.operationOffsettingAccountBIC,
                    operationAmount = item.identity?.operationAmount?.value,
                    operationCurrencyCode = item.identity?.operationAmount?.currencyCode,
                    operationObject = item.financialOperation?.operationObject,
                    operationComplement = item.financialOperation?.operationComplement,
                    creationDate = item.identity?.creationDate?.let { dateLocal -> LocalDate.parse(dateLocal, DateTimeFormatter.ISO_OFFSET_DATE_TIME) },
                    operationItemsNumber = item.identity?.operationItemsNumber,
                    operationOffsettingReference = item.financialOperation?.operationOffsettingReference,
                    operationExecutionDate = item.financialOperation?.operationExecutionDate?.let { dateLocal -> LocalDate.parse(dateLocal, DateTimeFormatter.ISO_OFFSET_DATE_TIME) },
                    transactionItems = item.financialOperation?.transactionItems?.map {
                        // Each transaction item becomes one deposit entry. Missing
                        // transactionItems give an empty list, never null.
                        OperationTraysViewDetailsDeposit(it)
                    } ?: emptyList()
            )

    /**
     * Throws IllegalStateException when the account label, account number or items number is
     * missing. creationDate must be present and offset-formatted. Every other field may be null.
     */
    fun toOperation(item: ReadDecisionOperationTraysViewSearchByUserV1ResponseItemBapi) =
            OperationTraysViewOperation(
                    technicalId = item.decisionOperationTrayViewIdentification?.decisionOperationTrayViewId.toTechnicalId(),
                    category = OperationTraysViewOperationType.operationType(item.decisionOperationTrayViewIdentification?.decisionOperationTrayViewId?.operationType),
                    label = item.decisionOperationTrayViewIdentity?.operationReferenceAccountLabel ?: throw IllegalStateException("missing operationReferenceAccountLabel"),
                    account = item.decisionOperationTrayViewIdentity?.operationReferenceAccount?.value ?: throw IllegalStateException("missing operationReferenceAccount.value"),
                    amount = item.decisionOperationTrayViewIdentity?.operationAmount?.value,
                    currency = item.decisionOperationTrayViewIdentity?.operationAmount?.currencyCode,
                    date = LocalDate.parse(item.decisionOperationTrayViewIdentity?.creationDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                    deliveriesCount = item.decisionOperationTrayViewIdentity?.operationItemsNumber ?: throw IllegalStateException("missing operationItemsNumber"),
                    deliveriesInErrorCount = item.decisionOperationTrayViewIdentity?.operationItemsInErrorNumber,
                    depositary = item.decisionOperationTrayViewIdentity?.operationCreatorLabel,
                    userDecisionIndicator = item.decisionOperationTrayViewIdentity?.userDecisionIndicator,
                    status = OperationTraysViewOperationStatus.fromCode(item.decisionOperationTrayViewIdentity?.operationStatus?.code),
                    amountInitial = item.decisionOperationTrayViewIdentity?.operationAmountInitial?.value,
                    deliveriesCountInitial = item.decisionOperationTrayViewIdentity?.operationItemsNumberInitial
            )
}
