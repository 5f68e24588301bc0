package fr.lantabex.pulsar.accounts.configuration

import org.koin.core.scope.Scope
import unnamed.SchedulerProvider
import unnamed.ResourceRegistry
import unnamed.CarouselSource
import unnamed.TransactionCarouselLoader2
import unnamed.TransactionPageLoader
import org.koin.core.parameter.ParametersHolder

object SettingsFactoryDefinition {
    /**
     * Parameters are expected as (Int, Int, Int, CarouselSource, Int). The constructor takes
     * the fourth Int before the source, so (a, b, c, src, d) becomes (…, a, b, c, d, src).
     */
    fun invoke(scope: Scope, parameters: ParametersHolder): TransactionCarouselLoader2 {
        val first = parameters.elementAt<Number>(0, Int::class).toInt()
        val second = parameters.elementAt<Number>(1, Int::class).toInt()
        val third = parameters.elementAt<Number>(2, Int::class).toInt()
        val source = parameters.elementAt<CarouselSource>(3, CarouselSource::class)
        val fourth = parameters.elementAt<Number>(4, Int::class).toInt()
        return TransactionCarouselLoader2(
                scope.get(SchedulerProvider::class, null, null),
                scope.get(TransactionPageLoader::class, null, null),
                scope.get(ResourceRegistry::class, null, null),
                first,
                second,
                third,
                fourth,
                source)
    }
}
