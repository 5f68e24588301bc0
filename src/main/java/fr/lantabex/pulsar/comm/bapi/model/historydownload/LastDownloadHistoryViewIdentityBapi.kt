package fr.lantabex.pulsar.comm.bapi.model.historydownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Last download history view identity
 *
 * @param userId Identifier of user
 * @param pfmContractId PFM contract identifier
 * @param pfmCardId PFM card identifier
 * @param pfmIdType PFM id type
 * @param downloadDate Last download date
 */
public data class LastDownloadHistoryViewIdentityBapi @JsonCreator constructor(
    @JsonProperty("userId") public val userId: IdBapi? = null,
    @JsonProperty("pfmContractId") public val pfmContractId: Int? = null,
    @JsonProperty("pfmCardId") public val pfmCardId: Int? = null,
    @JsonProperty("pfmIdType") public val pfmIdType: ShortTypologyBapi? = null,
    @JsonProperty("downloadDate") public val downloadDate: String? = null,
)
