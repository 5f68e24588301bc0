package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.lifeinsurance.LifeInsuranceRequestEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.lifeinsurance.LifeInsuranceRequestEligibilityCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.lifeinsurance.LifeInsuranceRequestEligibilityResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single

/**
 * This class is responsible for requesting the life insurance eligibility of a person.
 */
class LifeInsuranceEligibilityRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Gives the eligibility of the given person.
     *
     * @param personEntityCode the person's entity code.
     * @param personId the person's identifier.
     * @return a [Single] emitting the eligibility response or an error.
     */
    fun requestEligibility(
        personEntityCode: String,
        personId: String
    ): Single<LifeInsuranceRequestEligibilityResponseBapi> {
        // The person id pair sits inside the characteristics object of the request body.
        val bapi = LifeInsuranceRequestEligibilityBapi(
            LifeInsuranceRequestEligibilityCharacteristicsBapi(
                IdBapi(personEntityCode, personId)
            )
        )
        // The endpoint is resolved through the router on every call.
        val endpoint = router.resolve(LifeInsuranceEligibilityType.LIFE_INSURANCE_REQUEST_ELIGIBILITY)
        // The POST is sent with two empty lists, its body is decoded through
        // EligibilityResponseType, and the result is cached under a key built from the same entity
        // code and person id.
        return withCache(
            dataSource.postResource(endpoint, EligibilityResponseType(), bapi, emptyList(), emptyList()),
            EligibilityResponseMapper(personEntityCode, personId)
        )
    }

}
