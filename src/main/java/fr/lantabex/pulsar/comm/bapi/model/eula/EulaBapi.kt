package fr.lantabex.pulsar.comm.bapi.model.eula

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The way EULA descriptive documents are represented.
 * An EULA document with a [title] used as a section header for the [topics]
 * containing the [title][EulaItemBapi] and [description][EulaItemBapi] for each
 *
 */
class EulaBapi @JsonCreator constructor(
    @JsonProperty("title") val title: String,
    @JsonProperty("items") val topics: List<EulaItemBapi>
) : HalSingleResource()
