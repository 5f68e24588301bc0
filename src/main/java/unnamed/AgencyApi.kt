package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.agency.ReadAgenciesByAgencyIdResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.agency.v3.ReadAgenciesByAgencyIdResponseV3Bapi
import fr.lantabex.pulsar.comm.bapi.model.businessdepartments.BusinessDepartmentsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

/**
 * The organisation API: an agency by id (v2 and v3 endpoints) and the business departments of a
 * mission type, on the paths of [AgencyEndpoints].
 */
class AgencyApi(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    fun readAgency(agencyId: String): Single<ReadAgenciesByAgencyIdResponseBapi> =
        dataSource.getResource(
            uri = router.buildUrl(ApiEndpoint.AGENCIES_AGENCYID, agencyId),
            resourceType = object : TypeReference<ReadAgenciesByAgencyIdResponseBapi>() {}
        )

    fun readAgencyV3(agencyId: String): Single<ReadAgenciesByAgencyIdResponseV3Bapi> =
        dataSource.getResource(
            uri = router.buildUrl(ApiEndpoint.AGENCIES_AGENCYIDV3, agencyId),
            resourceType = object : TypeReference<ReadAgenciesByAgencyIdResponseV3Bapi>() {}
        )

    fun readBusinessDepartments(bankCode: String, missionTypeCode: String): Single<BusinessDepartmentsBapi> =
        dataSource.getResource(
            uri = router.buildUrl(ApiEndpoint.BUSINESS_DEPARTMENTS_BY_MISSION_TYPE),
            resourceType = object : TypeReference<BusinessDepartmentsBapi>() {},
            queryParams = listOf("bankCode" to bankCode, "missionType" to missionTypeCode)
        )
}
