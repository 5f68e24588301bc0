/*
 * Holds one realm's synchronisation state: the credentials id and display name, an optional error
 * code and message, whether sync is done, and the last sync time. The secondary constructor builds
 * it from the Meniga DTO. equals, hashCode and toString are written by hand over all six fields,
 * so the private fields count for equality too.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.RealmSynchronisationStatusMeniga

class AggregationSynchronisationStatus(
    val realmCredentialsId: Int,
    private val realmCredentialsDisplayName: String,
    val syncError: ErrorCode2?,
    private val syncErrorMessage: String?,
    val isSyncDone: Boolean,
    val lastSyncTime: String?
) {
    /**
     * The id, display name and isSyncDone go through requireNonNullWithField with their field
     * name. The raw error code is looked up with ErrorCode2.findByCode. The message and time are
     * passed as given, null allowed.
     */
    constructor(dto: RealmSynchronisationStatusMeniga) : this(
        realmCredentialsId = dto.realmCredentialsId.requireNonNullWithField("realmCredentialsId"),
        realmCredentialsDisplayName = dto.realmCredentialsDisplayName.requireNonNullWithField("realmCredentialsDisplayName"),
        syncError = ErrorCode2.findByCode(dto.syncErrorCode),
        syncErrorMessage = dto.syncErrorMessage,
        isSyncDone = dto.isSyncDone.requireNonNullWithField("isSyncDone"),
        lastSyncTime = dto.lastSyncTime
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregationSynchronisationStatus) return false

        if (realmCredentialsId != other.realmCredentialsId) return false
        if (realmCredentialsDisplayName != other.realmCredentialsDisplayName) return false
        if (syncError != other.syncError) return false
        if (syncErrorMessage != other.syncErrorMessage) return false
        if (isSyncDone != other.isSyncDone) return false
        if (lastSyncTime != other.lastSyncTime) return false

        return true
    }

    /**
     * Folds the fields with factor 31, counting nulls as 0 and the boolean as 1 or 0, so objects
     * equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = realmCredentialsId.hashCode()
        result = 31 * result + realmCredentialsDisplayName.hashCode()
        result = 31 * result + (syncError?.hashCode() ?: 0)
        result = 31 * result + (syncErrorMessage?.hashCode() ?: 0)
        result = 31 * result + (if (isSyncDone) 1 else 0)
        result = 31 * result + (lastSyncTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AggregationRealmSynchronizationStatus(realmCredentialsId=$realmCredentialsId, realmCredentialsDisplayName=$realmCredentialsDisplayName, syncError=$syncError, syncErrorMessage=$syncErrorMessage, isSyncDone=$isSyncDone, lastSyncTime=$lastSyncTime)"
    }
}
