/*
 * Builds a transaction carousel loader from three scope dependencies and five resolution
 * parameters.
 */
package fr.lantabex.pulsar.accounts.configuration

import org.koin.core.scope.Scope
import unnamed.SchedulerProvider
import unnamed.ResourceRegistry
import unnamed.TransactionCarouselLoader
import unnamed.TransactionHistoryLoader
import unnamed.TransactionNavKey
import org.koin.core.parameter.ParametersHolder

object AggregationSettingsDefinition {
    fun invoke(scope: Scope, parameters: ParametersHolder): TransactionCarouselLoader {
        // Each number is read as Number and converted with toInt(), so any numeric argument type
        // is accepted and narrowed to Int.
        val first = parameters.elementAt<Number>(0, Int::class).toInt()
        val second = parameters.elementAt<Number>(1, Int::class).toInt()
        val third = parameters.elementAt<Number>(2, Int::class).toInt()
        val navKey = parameters.elementAt<TransactionNavKey>(3, TransactionNavKey::class)
        val fourth = parameters.elementAt<Number>(4, Int::class).toInt()
        // Parameters arrive as (Int, Int, Int, TransactionNavKey, Int), but the constructor takes
        // the last Int before the key, so (1, 2, 3, key, 4) becomes (…, 1, 2, 3, 4, key).
        return TransactionCarouselLoader(
                scope.get(SchedulerProvider::class, null, null),
                scope.get(TransactionHistoryLoader::class, null, null),
                scope.get(ResourceRegistry::class, null, null),
                first,
                second,
                third,
                fourth,
                navKey)
    }
}
