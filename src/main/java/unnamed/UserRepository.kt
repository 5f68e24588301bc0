/*
 * Exposes user data calls on top of userApi and eventApi, mapping response models to domain
 * models. Loads for capacities, user info and preferences are Rx Singles mapped through private
 * Function objects, while saving turns domain preferences back into request items. The connection
 * id and secondary identifier are read from configuration.userParameters at each call.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.user.PreferencesTypeItemBapi
import fr.lantabex.pulsar.comm.bapi.model.user.UserBapi
import fr.lantabex.pulsar.comm.bapi.model.user.UserCapacitiesBapi
import fr.lantabex.pulsar.comm.bapi.model.user.UsersByUserIdPreferencesBapi
import fr.lantabex.pulsar.sdk.domain.model.UserFunctionalPreferenceType
import fr.lantabex.pulsar.sdk.domain.model.UserFunctionalPreferences
import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdk.domain.model.login.UserCapacitiesInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class UserRepository(
    private val userApi: UserResource,
    private val eventApi: UserReportRepository,
    private val configuration: AppConfiguration
) {

    /**
     * Wraps the whole response in UserCapacitiesInfo through CapacitiesMapper; no field-level
     * mapping happens here.
     */
    fun loadCapacities(): Single<UserCapacitiesInfo> =
        userApi.fetchUserCapacities()
            .map(CapacitiesMapper)

    fun loadUserInfo(): Single<UserInfo> =
        userApi.fetchUser(
            userId = configuration.userParameters.connectionId,
            secondaryIdentifier = configuration.userParameters.loginConfiguration.secondaryIdentifier
        ).map(UserInfoMapper)

    fun savePreferences(preferences: List<UserFunctionalPreferences>): Completable {
        // Each preference becomes one item carrying its type code and enabled flag, in input
        // order.
        val preferencesTypes = preferences.map {
            PreferencesTypeItemBapi(
                preferenceType = ShortTypologyBapi(
                    code = it.preferenceType.code
                ),
                preferenceValue = it.enabled
            )
        }

        // The body's first field is left null; only the list of preference items is sent.
        return userApi.updateUserPreferences(
            preferences = UsersByUserIdPreferencesBapi(
                null,
                preferencesTypes
            )
        )
    }

    fun loadPreferences(): Single<List<UserFunctionalPreferences>> =
        userApi.fetchUserPreferences()
            .map(PreferencesMapper)

    /**
     * A null connection id is sent as an empty string instead of failing.
     */
    fun loadEvents(): Completable = eventApi.postUserReport(
        userId = configuration.userParameters.connectionId ?: ""
    )

    /**
     * A null preferencesTypes throws inside apply, so the Single errors; null entries are dropped
     * first, e.g. three entries with one null and one of unknown type yield a single preference.
     */
    private object PreferencesMapper : Function<UsersByUserIdPreferencesBapi, List<UserFunctionalPreferences>> {
        // Unknown preference types are skipped; a missing value counts as enabled
        override fun apply(preferencesBapi: UsersByUserIdPreferencesBapi): List<UserFunctionalPreferences> =
            preferencesBapi.preferencesTypes!!.filterNotNull().mapNotNull { bapi ->
                UserFunctionalPreferenceType.fromDto(bapi.preferenceType)?.let {
                    UserFunctionalPreferences(it, bapi.preferenceValue ?: true)
                }
            }
    }

    private object CapacitiesMapper : Function<UserCapacitiesBapi, UserCapacitiesInfo> {
        override fun apply(it: UserCapacitiesBapi): UserCapacitiesInfo = UserCapacitiesInfo(it)
    }

    private object UserInfoMapper : Function<UserBapi, UserInfo> {
        override fun apply(it: UserBapi): UserInfo = UserInfo(it)
    }
}
