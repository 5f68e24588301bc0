/*
 * Carries one keyed, labelled value to and from JSON, the value kept as text beside a
 * ShortTypologyBapi format type.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Absent JSON properties stay null, since each field defaults to null.
 */
data class AnalysisDataValueBapi(

    @JsonProperty("key")
    @get:JsonProperty("key")
    val key: String? = null,

    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = null,

    @JsonProperty("formatType")
    @get:JsonProperty("formatType")
    val formatType: ShortTypologyBapi? = null,

    @JsonProperty("value")
    @get:JsonProperty("value")
    val value: String? = null
)
