/*
 * Reads and updates the current user's data through a HAL data source. Capacities, profile and
 * preferences are fetched as Singles, decoded through Jackson TypeReferences and wrapped with
 * cached under a ConsentCategory key. Password reset, preference updates and last-connection
 * marking go out as POST or PUT calls. Every URI comes from router with a UserRoute key, no path
 * arguments and no query parameters. Only fetchUser involves the disk cache.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.user.PersonIdBapi
import fr.lantabex.pulsar.comm.bapi.model.user.ResetPasswordBapi
import fr.lantabex.pulsar.comm.bapi.model.user.ResetPasswordCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.user.UserBapi
import fr.lantabex.pulsar.comm.bapi.model.user.UserCapacitiesBapi
import fr.lantabex.pulsar.comm.bapi.model.user.UsersByUserIdPreferencesBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * User resource.
 */
class UserResource(
        cacheManager: ResourceRegistry,
        diskCache: DiskCache,
        router: Router,
        dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource, diskCache) {

    fun fetchUserCapacities(): Single<UserCapacitiesBapi> {
        val route = UserRoute.USER_CAPACITIES
        val args = arrayOf<Any>()
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(router.buildUri(route, *args), UserCapacitiesType(), params, extraParams)
        Timber.d("Get resource for uri $route with params $params. Return type is ${UserCapacitiesLogType().type}")
        return single.cached(ConsentCategory.USER_CAPACITY)
    }

    /**
     * userId and secondaryIdentifier never reach the URI. They only build the disk-cache key, with
     * null turned into an empty string, so (null, "A1") gives UserKey("", "A1").
     */
    fun fetchUser(userId: String?, secondaryIdentifier: String?): Single<UserBapi> {
        val route = UserRoute.USER
        val args = arrayOf<Any>()
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(router.buildUri(route, *args), UserType(), params, extraParams)
        Timber.d("Get resource for uri $route with params $params. Return type is ${UserLogType().type}")
        val key = UserKey(userId ?: "", secondaryIdentifier ?: "")
        // Falls back to the disk cache when one is available
        val withFallback = diskCache?.withFallback(key, single, UserFallbackType()) ?: single
        // The fallback is layered first and cached wraps the combined Single; when diskCache is
        // null, the plain request is wrapped directly.
        return withFallback.cached(ConsentCategory.USER)
    }

    fun fetchUserPreferences(): Single<UsersByUserIdPreferencesBapi> {
        val route = UserRoute.USERS_CURRENT_USER_PREFERENCES
        val args = arrayOf<Any>()
        val params = emptyList<Pair<String, String>>()
        val extraParams = emptyList<Pair<String, String>>()
        val single = dataSource.getResource(router.buildUri(route, *args), UserPreferencesType(), params, extraParams)
        Timber.d("Get resource for uri $route with params $params. Return type is ${UserPreferencesLogType().type}")
        return single.cached(ConsentCategory.FUNCTIONAL_PREFERENCES)
    }

    /**
     * Nests userId in PersonIdBapi, inside ResetPasswordCharacteristicsBapi, inside
     * ResetPasswordBapi, and posts it through postResourceWithoutResult.
     */
    fun resetPassword(userId: String) =
            dataSource.postResourceWithoutResult(
                    router.buildUri(UserRoute.RESET_PASSWORD),
                    ResetPasswordBapi(ResetPasswordCharacteristicsBapi(PersonIdBapi(personId = userId))))

    /**
     * Writes to the same route fetchUserPreferences reads from, sending the whole preferences
     * object as the PUT body.
     */
    fun updateUserPreferences(preferences: UsersByUserIdPreferencesBapi) =
            dataSource.putResource(router.buildUri(UserRoute.USERS_CURRENT_USER_PREFERENCES), preferences)

    /**
     * Issues a PUT, not a GET, to USER_LAST_CONNECT with an empty string as body.
     */
    fun fetchLastConnect() = dataSource.putResource(router.buildUri(UserRoute.USER_LAST_CONNECT), "")

    internal class UserCapacitiesType : TypeReference<UserCapacitiesBapi>()
    internal class UserCapacitiesLogType : TypeReference<UserCapacitiesBapi>()

    /**
     * UserFallbackType is handed to withFallback with the key; the Log classes only supply the
     * type name for the Timber messages.
     */
    internal class UserType : TypeReference<UserBapi>()
    internal class UserLogType : TypeReference<UserBapi>()
    internal class UserFallbackType : TypeReference<UserBapi>()

    internal class UserPreferencesType : TypeReference<UsersByUserIdPreferencesBapi>()
    internal class UserPreferencesLogType : TypeReference<UsersByUserIdPreferencesBapi>()
}
