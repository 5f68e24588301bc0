/*
 * Characteristics of a password reset, holding the user's person id, which is null when the userId
 * field is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ResetPasswordCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("userId") val userId: PersonIdBapi? = null
)
