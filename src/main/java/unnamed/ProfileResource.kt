/*
 * Fetches the profile from the route resolved for ModuleCode.PROFILE, with no query parameters. It
 * then wraps the resulting Single in the cache under ProfileKey. The router, data source and cache
 * all come from CachedResourceRepository.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile.ProfileKey
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile.ProfileWapi
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class ProfileResource(cacheManager: ResourceRegistry,
                      router: Router,
                      dataSource: RestResourceClient<RestStatusAware>) : CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {

  fun fetchProfile(): Single<ProfileWapi> {
    val moduleCode = ModuleCode.PROFILE
    val queryParams = emptyList<Pair<String, String>>()
    val profile = dataSource.getResource(
        uri = router.resolve(moduleCode),
        resourceType = object : TypeReference<ProfileWapi>() {},
        queryParams = queryParams
    )
    // The logged type comes from a second TypeReference instance that matches the one passed to
    // getResource.
    Timber.d("Get resource for uri $moduleCode with params $queryParams. Return type is ${object : TypeReference<ProfileWapi>() {}.type}")
    return profile.cached(ProfileKey)
  }
}
