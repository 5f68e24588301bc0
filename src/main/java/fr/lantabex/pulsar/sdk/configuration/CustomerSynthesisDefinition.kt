/*
 * Builds a CustomerSynthesisCache backed by Android shared preferences, combining a JsonConverter,
 * a Clock and a CacheKeyGenerator resolved from the scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import java.time.Clock
import org.koin.core.scope.Scope
import unnamed.CacheKeyGenerator
import unnamed.CustomerSynthesisCache
import unnamed.JsonConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

/**
 * Declares instances of [CustomerSynthesisCache].
 */
internal object CustomerSynthesisDefinition :
    (Scope, ParametersHolder) -> CustomerSynthesisCache {

    /**
     * androidContext throws unless Koin was started with an Android context; the preferences name
     * is fixed, so every instance is given preferences opened under that same name.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomerSynthesisCache =
        CustomerSynthesisCache(
            objectMapper = scope.get<JsonConverter>(),
            clock = scope.get<Clock>(),
            sharedPreferences = scope.androidContext()
                .getPreferences("CUSTOMER_SYNTHESIS_SHARED_PREFERENCES"),
            userMapper = scope.get<CacheKeyGenerator>()
        )

}
