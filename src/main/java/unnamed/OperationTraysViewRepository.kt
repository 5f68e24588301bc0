/*
 * Declares the data operations behind the operation trays view. These cover submitting, cancelling
 * and batch-submitting decisions on lists of operation ids, reading operations for given
 * parameters, fetching details for one technical id, and loading validators. Implementations
 * provide the behaviour, and callers subscribe to each returned result.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewOperationId
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.OperationTraysViewValidationParameters
import fr.lantabex.pulsar.comm.bapi.model.operationtraysview.ReadDecisionOperationTraysViewParameters
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewDetailsInformation
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperation
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewValidators
import io.reactivex.rxjava3.core.Single

/**
 * Every operation returns its result wrapped in Single, never a raw value.
 */
interface OperationTraysViewRepository {

    /**
     * The force flag is passed through unchanged, and its meaning is left to implementations.
     */
    fun submitDecision(
        input: List<OperationTraysViewOperationId>,
        force: Boolean
    ): Single<OperationTraysViewResult>

    fun cancelDecision(input: List<OperationTraysViewOperationId>): Single<OperationTraysViewResult>

    /**
     * Takes the same inputs and returns the same result type as submitDecision, but is a separate
     * batch entry point.
     */
    fun submitDecisionBatch(
        input: List<OperationTraysViewOperationId>,
        force: Boolean
    ): Single<OperationTraysViewResult>

    /**
     * Returns the whole matching set as one list, emitted once.
     */
    fun getOperations(parameters: ReadDecisionOperationTraysViewParameters):
        Single<List<OperationTraysViewOperation>>

    fun getDetailsInformation(technicalId: OperationTraysViewTechnicalId):
        Single<OperationTraysViewDetailsInformation>

    /**
     * Returns the validators for the given validation parameters.
     */
    fun getValidators(
        parameters: OperationTraysViewValidationParameters
    ): Single<OperationTraysViewValidators>
}
