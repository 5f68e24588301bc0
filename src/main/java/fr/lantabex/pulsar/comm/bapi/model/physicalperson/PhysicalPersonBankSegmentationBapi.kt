/*
 * Carries a person's bank segmentation as a single optional string.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The JSON key is physicalPersonBankSegmentation, while the Kotlin property is
 * physicalPersonMarketSegment. Serialization always uses the key.
 */
data class PhysicalPersonBankSegmentationBapi(
        @get:JsonProperty("physicalPersonBankSegmentation") @JsonProperty("physicalPersonBankSegmentation") val physicalPersonMarketSegment: String? = ""
) : HalSingleResource()
