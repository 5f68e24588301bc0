/*
 * Holds the account id and RIB link for a download preparation, both nullable and Jackson-mapped.
 */
package fr.lantabex.pulsar.comm.bapi.model.ribdownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.HrefBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * With these defaults, a no-argument Kotlin call gives both fields non-null values.
 */
data class PrepareRibDownloadCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("accountId")
    @get:JsonProperty("accountId")
    val accountId: IdBapi? = IdBapi(),

    @JsonProperty("ribLink")
    @get:JsonProperty("ribLink")
    val ribLink: HrefBapi? = HrefBapi("")
)
