/*
 * Carries one nullable string under the JSON key item, null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata

import com.fasterxml.jackson.annotation.JsonProperty

data class ItemBapi(
  @JsonProperty("item") @get:JsonProperty("item") val item: String? = null
)
