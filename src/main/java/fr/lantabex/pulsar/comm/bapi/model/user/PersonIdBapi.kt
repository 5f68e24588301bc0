/*
 * Person identifier made of an entity code and an id, mapped from JSON by Jackson. Absent fields
 * become empty strings.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PersonIdBapi @JsonCreator constructor(
    @JsonProperty("entityCode") val codeEtab: String = "",
    @JsonProperty("id") val personId: String = ""
) : HalSingleResource()
