/*
 * Carries the synchronisation status for one set of realm credentials as deserialized by Jackson,
 * with all six properties nullable and without defaults, and lastSyncTime kept as an unparsed
 * string.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class RealmSynchronisationStatusMeniga @JsonCreator constructor(
        @JsonProperty("realmCredentialsId") val realmCredentialsId: Int?,
        @JsonProperty("realmCredentialsDisplayName") val realmCredentialsDisplayName: String?,
        @JsonProperty("syncErrorCode") val syncErrorCode: String?,
        @JsonProperty("syncErrorMessage") val syncErrorMessage: String?,
        @JsonProperty("isSyncDone") val isSyncDone: Boolean?,
        @JsonProperty("lastSyncTime") val lastSyncTime: String?
)
