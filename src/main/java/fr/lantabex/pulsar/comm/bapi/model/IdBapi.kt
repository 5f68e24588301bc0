/*
 * Binds an entity code and id from JSON and gains the combined coreId key through CoreId.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The defaults are empty strings, so coreId yields "" when neither value is given.
 */
data class IdBapi @JsonCreator constructor(
        @get:JsonProperty("entityCode")
        @param:JsonProperty("entityCode")
        override val entityCode: String? = "",
        @get:JsonProperty("id")
        @param:JsonProperty("id")
        override val id: String? = "")
    : CoreId
