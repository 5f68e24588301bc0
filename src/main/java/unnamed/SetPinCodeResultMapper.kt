/*
 * Maps a PIN-code setup response to a creation model, where a missing or unrecognized code becomes
 * ERROR.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.cashwithdraw.SetPinCodeGlobalBapi

fun mapSetPinCodeReponseBapi(bapi: SetPinCodeGlobalBapi): PinCodeCreationModel {
    val status = bapi.resolveResult()
    // A missing response or a missing label becomes an empty string.
    val label = bapi.response?.label.orEmpty()

    return PinCodeCreationModel(status, label)
}

private fun SetPinCodeGlobalBapi.resolveResult(): ResponseStatus2 {
    return when (response?.code) {
        ResponseStatus2.OK.code -> ResponseStatus2.OK
        ResponseStatus2.TIME_LIMIT.code -> ResponseStatus2.TIME_LIMIT
        else -> ResponseStatus2.ERROR
    }
}
