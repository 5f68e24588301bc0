package fr.lantabex.pulsar.comm.bapi.model.eula

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An EULA item. See [EulaBapi] for usage.
 *
 * @param title       Header for the item
 * @param content     Description for this item
 */
data class EulaItemBapi @JsonCreator constructor(
    @JsonProperty("header") val title: String,
    @JsonProperty("content") val content: String
)
