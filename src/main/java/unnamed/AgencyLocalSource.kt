package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.extendedservice.AccessibleServicesCalculationBapi
import fr.lantabex.pulsar.comm.bapi.model.extendedservice.AccessibleServicesCalculationCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

/**
 * The extended-service API: computes the services (mission types) accessible to a person.
 */
class AgencyLocalSource(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /** The person is identified by the bank code and the person's tracking id. */
    fun getAccessibleServicesCalculation(bankCode: String, personId: String): Single<AccessibleServicesCalculationBapi> =
        dataSource.postResource(
            uri = router.buildUrl(AccessibleServices.ACCESSIBLE_SERVICES),
            resourceType = object : TypeReference<AccessibleServicesCalculationBapi>() {},
            data = AccessibleServicesCalculationBapi(
                AccessibleServicesCalculationCharacteristicsBapi(personId = IdBapi(bankCode, personId))
            )
        )
}
