package unnamed

import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * The server's answer to a secured phone change: its interaction response and the REST status.
 */
data class SecuredPhoneUpdateResponse(
    val response: InteractionResponseBapi?,
    val restStatus: ResponseStatus
) {
    /** The interaction's result code ("00" accepted, "01" refused, UNKNOWN without one). */
    val label: ResultCode2
        get() = ResultCode2.fromCode(response?.code.orEmpty())

    val isAccepted: Boolean
        get() = label == ResultCode2.OK
}
