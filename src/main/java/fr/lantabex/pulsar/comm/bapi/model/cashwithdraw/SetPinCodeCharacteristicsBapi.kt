/*
 * Pairs a cash withdraw service id with a PIN code string for a set-PIN request.
 */
package fr.lantabex.pulsar.comm.bapi.model.cashwithdraw

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Neither parameter has a default, so Kotlin callers must pass both, though either may be null.
 */
data class SetPinCodeCharacteristicsBapi @JsonCreator constructor(
        @JsonProperty("cashWithdrawServiceId") val cashWithdrawServiceId: IdBapi?,
        @JsonProperty("encryptedPincode") val encryptedPincode: String?,
)
