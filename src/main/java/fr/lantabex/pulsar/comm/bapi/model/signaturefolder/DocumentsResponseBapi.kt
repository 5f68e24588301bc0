/*
 * HAL single resource carrying the documents list of CheckOfferBapi entries; its Kotlin default is
 * an empty list, not null.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class DocumentsResponseBapi @JsonCreator constructor(
    @get:JsonProperty("documents")
    @param:JsonProperty("documents")
    val documents: List<CheckOfferBapi> = emptyList()
) : HalSingleResource()
