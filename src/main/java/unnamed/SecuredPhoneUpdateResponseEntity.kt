/*
 * Turns a phone update interaction response into a result code, a label and an accepted flag. A
 * null response gives the code for an empty string and an empty label. The accepted flag depends
 * only on the ResponseStatus.
 */
package unnamed

import fr.lantabex.pulsar.comm.ResponseStatus
import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

internal data class SecuredPhoneUpdateResponseEntity(
    val response: ResultCode2,
    val label: String,
    val accepted: Boolean
) {

    constructor(
        securedPhoneResponseBapi: InteractionResponseBapi?,
        responseStatus: ResponseStatus
    ) : this(
        response = ResultCode2.fromCode(securedPhoneResponseBapi?.code.orEmpty()),
        label = securedPhoneResponseBapi?.label.orEmpty(),
        accepted = responseStatus == ResponseStatus.ACCEPTED
    )
}
