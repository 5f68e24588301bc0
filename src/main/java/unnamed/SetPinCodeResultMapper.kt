package unnamed

import fr.lantabex.pulsar.comm.bapi.model.cashwithdraw.SetPinCodeGlobalBapi

private fun map(bapi: SetPinCodeGlobalBapi): PinCodeCreationModel {
    val status = bapi.resolveResult()
    // Empty label when the response is null.
    val label = bapi.response?.label.orEmpty()

    return PinCodeCreationModel(status, label)
}

private fun SetPinCodeGlobalBapi.resolveResult(): ResponseStatus {
    // A null response or any unrecognized code maps to ERROR.
    return when (response?.code) {
        ResponseStatus.OK.code -> ResponseStatus.OK
        ResponseStatus.TIME_LIMIT.code -> ResponseStatus.TIME_LIMIT
        else -> ResponseStatus.ERROR
    }
}
