package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Looks up agency and mission type reference data by identifier, each wrapped in Single.
 */
interface ReferenceDataRepository {

    fun fetchAgency(agencyId: String): Single<Agency>

    fun fetchMissionType(missionTypeCode: String): Single<OptimalBusinessDepartments>
}
