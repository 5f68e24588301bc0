/*
 * Wraps one Characteristics, a document id plus download link, under the JSON key characteristics;
 * the field defaults to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PrepareDownloadSignatureFolderBapi @JsonCreator constructor(
    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: Characteristics? = null
)
