/*
 * Implements the operation-trays repository by calling the remote facade and turning its responses
 * into domain models inside each returned Single. Reads go through the mapper or are built inline
 * from validator items. The remove, validate and relaunch calls all follow one pattern: take the
 * response's item list, select the items whose response code is not "200", and pass both lists to
 * the mapper for a summary. Any missing list or required field throws inside map, so the Single
 * fails with that error.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewDetailsInformation
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperation
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewValidator
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewValidatorStatus
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewValidators
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewOperationId
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewValidationParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationTraysViewParameters
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import io.reactivex.rxjava3.core.Single

class OperationTraysViewRepositoryImpl(
    private val apiFacade: OperationTraysViewRepository2,
    private val mapper: OperationTraysViewMapper
) : OperationTraysViewRepository {

    /**
     * Each response item is mapped in order, so an empty items list gives an empty operation list.
     */
    override fun getOperations(parameters: ReadDecisionOperationTraysViewParameters): Single<List<OperationTraysViewOperation>> =
        apiFacade.searchDecisionTraysByUser(parameters).map {
            it.items.map { bapi ->
                mapper.toOperation(bapi)
            }
        }

    override fun getValidators(parameters: OperationTraysViewValidationParameters): Single<OperationTraysViewValidators> =
        apiFacade.getValidatorDetails(parameters).map { response ->
            // Validators are accumulated; the group comes from the last item
            response.items.fold(OperationTraysViewValidators("", emptyList())) { validators, bapi ->
                val group = bapi.validationIdentity?.validorGroup
                // The status code is a string converted with toInt. A non-numeric code throws and
                // fails the Single, while a missing code passes null to fromCode.
                val status = OperationTraysViewValidatorStatus.fromCode(
                    bapi.validationIdentity?.validationStatus?.code?.toInt()
                )
                // A validator with no label fails the whole response; it is not skipped.
                val label = bapi.validationIdentity?.validorLabel
                    ?: throw IllegalStateException("missing validorLabel")
                // The text must carry an offset to be parsed, and the offset is then dropped, so
                // the local time stays as written. A missing date gives a null dateTime.
                val dateTime = bapi.validationIdentity?.validationDate?.let { local ->
                    LocalDateTime.parse(local, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                }
                // The fold starts from an empty group and an empty list, so an empty response
                // gives exactly that. Each item appends one validator in response order.
                validators.copy(
                    group,
                    validators.validators + OperationTraysViewValidator(status, label, dateTime)
                )
            }
        }

    /**
     * A missing batch, characteristics or item list fails the Single with "request list cannot be
     * null" before any error filtering.
     */
    override fun submitDecision(
        input: List<OperationTraysViewOperationId>,
        force: Boolean
    ): Single<OperationTraysViewResult> =
        apiFacade.postRemoveOperation(input, force).map { bapi ->
            val list = bapi.removeOperationBatch?.characteristics?.removeOperationItems
                ?: error("request list cannot be null")
            // Operations whose response code is not 200 are in error
            val listError = bapi.removeOperationBatch?.characteristics?.removeOperationItems
                ?.filter { it.response?.code != "200" }
                ?: error("fail to calculate operation in error")
            // An item with no response counts as an error, because its null code is not equal to
            // "200".
            mapper.mapOperationsSummary(list, listError)
        }

    /**
     * This works like submitDecision but calls the validate endpoint and reads the validate batch.
     */
    override fun submitDecisionBatch(
        input: List<OperationTraysViewOperationId>,
        force: Boolean
    ): Single<OperationTraysViewResult> =
        apiFacade.postValidateOperations(input, force).map { bapi ->
            val list = bapi.validateOperationBatch?.characteristics?.validateOperationItems
                ?: error("request list cannot be null")
            val listError = bapi.validateOperationBatch?.characteristics?.validateOperationItems
                ?.filter { it.response?.code != "200" }
                ?: error("fail to calculate operation in error")
            mapper.mapOperationsSummary(list, listError)
        }

    /**
     * Relaunching takes no force flag. Otherwise the response is summarised exactly as for removal
     * and validation.
     */
    override fun cancelDecision(input: List<OperationTraysViewOperationId>): Single<OperationTraysViewResult> =
        apiFacade.postRelaunchOperations(input).map { bapi ->
            val list = bapi.relaunchOperationBatch?.characteristics?.relaunchOperationItems
                ?: error("request list cannot be null")
            val listError = bapi.relaunchOperationBatch?.characteristics?.relaunchOperationItems
                ?.filter { it.response?.code != "200" }
                ?: error("fail to calculate operation in error")
            mapper.mapOperationsSummary(list, listError)
        }

    override fun getDetailsInformation(technicalId: OperationTraysViewTechnicalId): Single<OperationTraysViewDetailsInformation> =
        apiFacade.getDecisionTrayById(technicalId.joinedString).map {
            mapper.toDetailsInformation(it)
        }

}
