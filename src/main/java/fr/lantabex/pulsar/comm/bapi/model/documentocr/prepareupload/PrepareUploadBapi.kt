/*
 * Jackson model whose only key, characteristics, wraps the nested upload details; a missing key
 * leaves it null.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload

import com.fasterxml.jackson.annotation.JsonProperty

data class PrepareUploadBapi(
    @JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: PrepareUploadCharacteristicsBapi? = null
)
