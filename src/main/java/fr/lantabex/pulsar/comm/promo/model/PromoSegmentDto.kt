package fr.lantabex.pulsar.comm.promo.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Audience segment of a promotion; only its name is read (it tags the promotion shown).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PromoSegmentDto @JsonCreator constructor(
    @JsonProperty("name")
    @get:JsonProperty("name")
    val name: String?
)
