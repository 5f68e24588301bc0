/*
 * Converts operation identifiers between the tray-view domain model and the API model by copying
 * entity code, operation id and operation type field by field. Both directions throw
 * IllegalStateException when the receiver is null. toTechnicalId also turns each null field into
 * an empty string.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationIdBapi
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewOperationId
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId

internal fun OperationTraysViewTechnicalId?.toOperationId(): OperationTraysViewOperationId =
    this?.let {
        OperationTraysViewOperationId(
            entityCode = it.entityCode,
            operationId = it.operationId,
            operationType = it.operationType
        )
    } ?: error("Fail to parse operation")

internal fun OperationIdBapi?.toTechnicalId(): OperationTraysViewTechnicalId =
    this?.let {
        OperationTraysViewTechnicalId(
            entityCode = it.entityCode ?: "",
            operationId = it.operationId ?: "",
            operationType = it.operationType ?: ""
        )
    } ?: error("Fail to parse operation")
