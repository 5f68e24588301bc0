/*
 * Jackson-mapped model holding one non-null characteristics block; it extends
 * HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.ribdownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * Characteristics default to a fresh PrepareRibDownloadCharacteristicsBapi, so Kotlin callers can
 * build this with no arguments.
 */
data class PrepareRibDownloadBapi @JsonCreator constructor(

    @JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: PrepareRibDownloadCharacteristicsBapi = PrepareRibDownloadCharacteristicsBapi()
) : HalInteractionResource()
