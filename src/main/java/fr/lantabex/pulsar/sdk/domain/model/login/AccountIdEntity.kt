/*
 * Account identifier that Jackson can read, and that converts to and from IdBapi by copying the
 * entity code and id unchanged.
 */
package fr.lantabex.pulsar.sdk.domain.model.login

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class AccountIdEntity @JsonCreator constructor(
    @JsonProperty("entityCode") val entityCode: String? = "",
    @JsonProperty("id") val id: String? = ""
) {
    constructor(idBapi: IdBapi) : this(idBapi.entityCode, idBapi.id)

    /**
     * Inverse of the secondary constructor.
     */
    fun toIdBapi(): IdBapi {
        return IdBapi(entityCode = entityCode, id = id)
    }
}
