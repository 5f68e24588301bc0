/*
 * Holds the same entityCode and id fields as IdBapi, but they default to null and it does not
 * implement CoreId.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonProperty

data class IdentifierBapi(
    @get:JsonProperty("entityCode")
    @param:JsonProperty("entityCode")
    val entityCode: String? = null,
    @get:JsonProperty("id")
    @param:JsonProperty("id")
    val id: String? = null)
