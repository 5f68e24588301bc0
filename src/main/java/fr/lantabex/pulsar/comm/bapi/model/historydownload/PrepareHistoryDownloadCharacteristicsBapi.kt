/*
 * Holds the parameters for preparing a history download: contract and card ids, id type, relation
 * context, a date range, file format choices and a download URI. Each property is nullable and
 * defaults to null, so a Kotlin caller can set only the fields it needs.
 */
package fr.lantabex.pulsar.comm.bapi.model.historydownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class PrepareHistoryDownloadCharacteristicsBapi @JsonCreator constructor(
    @param:JsonProperty("pfmContractId")
    @get:JsonProperty("pfmContractId")
    val pfmContractId: Int? = null,

    @param:JsonProperty("pfmCardId")
    @get:JsonProperty("pfmCardId")
    val pfmCardId: Int? = null,

    @param:JsonProperty("pfmIdType")
    @get:JsonProperty("pfmIdType")
    val pfmIdType: ShortTypologyBapi? = null,

    @param:JsonProperty("relationContext")
    @get:JsonProperty("relationContext")
    val relationContext: ShortTypologyBapi? = null,

    @param:JsonProperty("startDate")
    @get:JsonProperty("startDate")
    val startDate: String? = null,

    @param:JsonProperty("endDate")
    @get:JsonProperty("endDate")
    val endDate: String? = null,

    @param:JsonProperty("fileType")
    @get:JsonProperty("fileType")
    val fileType: ShortTypologyBapi? = null,

    @param:JsonProperty("dateFormatType")
    @get:JsonProperty("dateFormatType")
    val dateFormatType: ShortTypologyBapi? = null,

    @param:JsonProperty("separateType")
    @get:JsonProperty("separateType")
    val separateType: ShortTypologyBapi? = null,

    @param:JsonProperty("decimalSeparateType")
    @get:JsonProperty("decimalSeparateType")
    val decimalSeparateType: ShortTypologyBapi? = null,

    @param:JsonProperty("downloadURI")
    @get:JsonProperty("downloadURI")
    val downloadURI: String? = null
)
