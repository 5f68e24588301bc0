package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import java.time.Clock
import org.koin.core.scope.Scope
import unnamed.CacheKeyGenerator
import unnamed.CustomerSynthesisCache
import unnamed.JsonConverter
import unnamed.androidContext
import unnamed.qf6

/**
 * Declares instances of [CustomerSynthesisCache].
 */
internal object CustomerSynthesisDefinition :
    (Scope, qf6) -> CustomerSynthesisCache {

    /**
     * The preferences name is a fixed key. Renaming it would make the cache read a different
     * store, and earlier entries would no longer be found.
     */
    override fun invoke(scope: Scope, parameters: qf6): CustomerSynthesisCache =
        CustomerSynthesisCache(
            converter = scope.get<JsonConverter>(),
            clock = scope.get<Clock>(),
            preferences = scope.androidContext()
                .getPreferences("CUSTOMER_SYNTHESIS_SHARED_PREFERENCES"),
            cacheKeyGenerator = scope.get<CacheKeyGenerator>()
        )

}
