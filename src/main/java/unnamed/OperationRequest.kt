/*
 * Closed set of session states for operation requests: one carries the parameters for reading the
 * order list, the other the parameters for validating operations.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewValidationParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationTraysViewParameters

sealed interface OperationRequest : SessionState {

    data class OrderList(val parameters: ReadDecisionOperationTraysViewParameters) : OperationRequest
    data class OperationsValidation(val parameter: OperationTraysViewValidationParameters) : OperationRequest
}
