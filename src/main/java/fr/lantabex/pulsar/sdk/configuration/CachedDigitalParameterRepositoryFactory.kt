/*
 * Builds a CachedDigitalParameterRepository for Koin. Most collaborators are pulled from the given
 * scope, and two string resources are read from the Android context registered with Koin.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.platformName
import org.koin.core.scope.Scope
import unnamed.CachedDigitalParameterRepository
import unnamed.TextKeys
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

object CachedDigitalParameterRepositoryFactory : Function2<Scope, ParametersHolder, CachedDigitalParameterRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CachedDigitalParameterRepository {
        // Each unqualified scope.get() resolves the definition that matches the constructor
        // parameter's type, and platform uses the platformName qualifier. The parameters holder is
        // ignored, and a missing definition or string resource makes the call throw.
        return CachedDigitalParameterRepository(
                api = scope.get(),
                cache = scope.get(),
                cacheManager = scope.get(),
                configuration = scope.get(),
                informationProvider = scope.get(),
                digitalParameterApplicationName = scope.androidContext().getString(TextKeys.digital_parameter_app_name),
                userParameterDao = scope.get(),
                platform = scope.get(platformName),
                terminalIdProvider = scope.get(),
                brandType = scope.androidContext().getString(TextKeys.brand_build_variant)
        )
    }
}
