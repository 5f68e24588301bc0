/*
 * Carries a synchronisation status that Jackson builds through the annotated constructor.
 */
package fr.lantabex.pulsar.comm.meniga.model.aggregation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, so an absent JSON key yields null rather than failing; the start time
 * stays an unparsed string.
 */
data class SynchronisationStatusMeniga @JsonCreator constructor(
        @JsonProperty("isSyncDone") val isSyncDone: Boolean?,

        @JsonProperty("syncSessionStartTime") val syncSessionStartTime: String?,

        @JsonProperty("realmSyncResponses") val realmSyncResponses: List<RealmSynchronisationStatusMeniga>?
)
