package unnamed

/**
 * Looks up agency and mission type reference data by identifier, each wrapped in ok8.
 */
interface ReferenceDataRepository {

    fun fetchAgency(agencyId: String): ok8<Agency>

    fun fetchMissionType(missionTypeCode: String): ok8<DepartmentInfo>
}
