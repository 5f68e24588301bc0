/*
 * Builds a UserDataStore for Koin from the scope's Context, AppConfiguration, JsonConverter and
 * HashComputer, all resolved by type alone.
 */
package fr.lantabex.pulsar.sdk.configuration

import android.content.Context
import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.HashComputer
import unnamed.JsonConverter
import unnamed.UserDataStore
import org.koin.core.parameter.ParametersHolder

internal object UserDataStoreFactory : Function2<Scope, ParametersHolder, UserDataStore> {
    /**
     * The four lookups run in order: Context, AppConfiguration, JsonConverter, HashComputer. The
     * first missing binding throws and stops creation.
     */
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): UserDataStore = UserDataStore(
        scope.get(Context::class, null, null) as Context,
        scope.get(AppConfiguration::class, null, null) as AppConfiguration,
        scope.get(JsonConverter::class, null, null) as JsonConverter,
        scope.get(HashComputer::class, null, null) as HashComputer,
    )
}
