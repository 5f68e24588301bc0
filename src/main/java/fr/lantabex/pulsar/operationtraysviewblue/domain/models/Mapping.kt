/*
 * Converts domain tray categories into the request parameter objects used by the read and
 * validation calls. Archived categories pass their type code, account and status code into
 * processed-trays parameters, while every other category maps to one shared validate-trays value.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewValidationParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationProcessedTraysViewParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationTraysViewParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationValidateTraysViewParameters

/**
 * The else branch uses ReadDecisionOperationValidateTraysViewParameters as a value without
 * constructing it, so all non-archived categories get that same instance.
 */
fun OperationTraysViewOperationCategory.toReadParams(): ReadDecisionOperationTraysViewParameters =
    when (this) {
        is OperationTraysViewOperationCategoryArchived ->
            ReadDecisionOperationProcessedTraysViewParameters(
                operationType.code,
                operationAccount,
                operationStatus.code
            )
        else -> ReadDecisionOperationValidateTraysViewParameters
    }

/**
 * The decision code and user indicator come from the category, and the technical id is flattened
 * to its joined string form.
 */
fun validationParams(
    category: OperationTraysViewOperationCategory,
    technicalId: OperationTraysViewTechnicalId
) = OperationTraysViewValidationParameters(
    technicalIdString = technicalId.joinedString,
    decisionOperationCode = category.decisionOperationCode,
    userValidationIndicator = category.userDecisionIndicator
)
