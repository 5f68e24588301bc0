/*
 * Looks up reference data through a remote organisation API and turns the responses into domain
 * objects with the injected mappers. The agency lookup picks its endpoint and mapper per call from
 * a configuration feature flag. The mission-type lookup queries business departments for the
 * configured bank code. Both return Singles that map the response once it arrives.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.agency.ReadAgenciesByAgencyIdResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.agency.v3.ReadAgenciesByAgencyIdResponseV3Bapi
import fr.lantabex.pulsar.comm.bapi.model.businessdepartments.BusinessDepartmentsBapi
import io.reactivex.rxjava3.core.Single

class AgencyBusinessDepartmentsRepository(
    private val orgApi: AgencyApi,
    private val configuration: AppConfiguration,
    private val agencyMapper: AgencyBapiMapper,
    private val businessDepartmentsMapper: BusinessDepartmentsMapper
) : ReferenceDataRepository {

    override fun fetchAgency(agencyId: String): Single<Agency> {
        // The flag is read on each call, so toggling it switches endpoints without rebuilding the
        // repository.
        return if (configuration.hasFeature(ContactParameter.BAPI_ORG_V3))
            orgApi.readAgencyV3(agencyId).map { response: ReadAgenciesByAgencyIdResponseV3Bapi -> agencyMapper.mapAgencyV3(response.agency) }
        else orgApi.readAgency(agencyId).map { response: ReadAgenciesByAgencyIdResponseBapi -> agencyMapper.mapAgencyV2(response.agency) }
    }

    override fun fetchMissionType(missionTypeCode: String): Single<OptimalBusinessDepartments> {
        // If the mapper returns null, `!!` throws inside map and the Single fails with a
        // NullPointerException instead of emitting a value.
        return orgApi.readBusinessDepartments(configuration.bank.bankCode, missionTypeCode)
            .map { response: BusinessDepartmentsBapi -> businessDepartmentsMapper.map(response)!! }
    }
}
