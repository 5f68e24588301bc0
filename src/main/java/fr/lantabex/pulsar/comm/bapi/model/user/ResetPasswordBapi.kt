/*
 * Password reset request whose characteristics carry the user's person id. Characteristics default
 * to null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ResetPasswordBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: ResetPasswordCharacteristicsBapi? = null
)
