package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * One operation of a validation, removal or relaunch batch: the request and the server's answer to it.
 */
interface OperationTraysViewOperationBapi {
    val characteristics: OperationTraysViewCharacteristicsBapi?
    val response: InteractionResponseBapi?
}
