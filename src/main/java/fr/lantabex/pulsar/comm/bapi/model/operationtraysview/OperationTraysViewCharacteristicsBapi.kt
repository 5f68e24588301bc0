package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

/**
 * What validation, removal and relaunch requests share: the operation they act on.
 */
interface OperationTraysViewCharacteristicsBapi {
    val operationId: OperationIdBapi?
}
