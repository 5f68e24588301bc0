package unnamed

import androidx.work.impl.model.SystemIdInfo

/**
 * Entries are keyed by work spec id plus generation; the WorkGenerationalId helpers just unpack
 * those two fields.
 */
interface SystemIdInfoDao {

    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo)

    /**
     * Returns null when no entry exists for that pair.
     */
    fun getSystemIdInfoByGeneration(workSpecId: String, generation: Int): SystemIdInfo?

    fun deleteSystemIdInfoByGeneration(workSpecId: String, generation: Int)

    fun deleteSystemIdInfoByWorkSpecId(workSpecId: String)

    // Looks up by the id's work spec id and generation.
    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? =
        getSystemIdInfoByGeneration(id.workSpecId, id.generation)

    // Deletes by the id's work spec id and generation.
    fun deleteSystemIdInfo(id: WorkGenerationalId) {
        deleteSystemIdInfoByGeneration(id.workSpecId, id.generation)
    }

    fun getWorkSpecIds(): List<String>
}
