/*
 * Loads interstitial content for a bank code by resolving a resource URL through the router and
 * fetching it from the data source as an InterstitialDto.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ria.model.profile.InterstitialDto
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class InterstitialRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: CallbackRequest,
    private val brand: String
) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

    /**
     * The URL is built from a fixed resource parameter, the brand and the bank code. The log line
     * runs when this method is called, not when the returned Single is subscribed, so it is
     * written even if the request never runs.
     */
    fun fetchInterstitial(bankCode: String): Single<InterstitialDto> {
        val urlParam = ResourceUrlParam.RESOURCES_NOT_MY_NUMBER
        return dataSource
            .getResource(router.resolve(urlParam, brand, bankCode), object : TypeReference<InterstitialDto>() {}, emptyList(), emptyList()).also {
                Timber.d("Get resource for uri $urlParam with params ${emptyList<Any>()}. Return type is ${object : TypeReference<InterstitialDto>() {}.type}")
            }
    }
}
