/*
 * Pairs an optional home loan folder id with an optional integer cooling-off period; either may be
 * null.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * The constructor annotation reads both JSON fields, and the getter annotation writes them back.
 */
data class CoolingOffPeriodBeforeSigningBapi @JsonCreator constructor(
        @JsonProperty("homeLoanFolderId") @get:JsonProperty("homeLoanFolderId") val homeLoanFolderId: IdBapi? = null,
        @JsonProperty("coolingOffPeriodBeforeSigning") @get:JsonProperty("coolingOffPeriodBeforeSigning") val coolingOffPeriodBeforeSigning: Int? = null
)
