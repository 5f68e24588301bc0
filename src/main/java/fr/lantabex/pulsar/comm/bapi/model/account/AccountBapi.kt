/*
 * Jackson-mapped account record made of three optional sections: identification, identity and
 * information. Each section defaults to null when not supplied.
 */
package fr.lantabex.pulsar.comm.bapi.model.account

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AccountBapi @JsonCreator constructor(
    @JsonProperty("identification") val identification: AccountIdentificationBapi? = null,
    @JsonProperty("identity") val identity: AccountIdentityBapi? = null,
    @JsonProperty("information") val information: AccountInformationBapi? = null
)
