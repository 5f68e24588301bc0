/*
 * Describes one column of a table as JSON: a label, a ShortTypologyBapi format type and the list
 * of ItemBapi entries it holds.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class ColumnsBapi(

    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = null,

    @JsonProperty("formatType")
    @get:JsonProperty("formatType")
    val formatType: ShortTypologyBapi? = null,

    @JsonProperty("values")
    @get:JsonProperty("values")
    val values: List<ItemBapi>? = null
)
