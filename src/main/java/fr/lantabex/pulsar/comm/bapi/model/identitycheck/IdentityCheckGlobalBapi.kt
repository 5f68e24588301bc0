/*
 * Outer JSON wrapper that places one IdentityCheckBapi under the key identityCheck.
 */
package fr.lantabex.pulsar.comm.bapi.model.identitycheck

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The wrapped check defaults to null when a Kotlin caller omits it.
 */
data class IdentityCheckGlobalBapi @JsonCreator constructor (
    @param:JsonProperty("identityCheck") @get:JsonProperty("identityCheck") val identityCheck: IdentityCheckBapi? = null
) : HalSingleResource()
