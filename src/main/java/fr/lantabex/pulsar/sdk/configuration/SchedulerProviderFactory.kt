/*
 * Hands Koin a new DefaultSchedulerProvider as the SchedulerProvider each time this function is
 * invoked. The provider needs no dependencies, so neither the scope nor the parameters are read.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DefaultSchedulerProvider
import unnamed.SchedulerProvider
import org.koin.core.parameter.ParametersHolder

object SchedulerProviderFactory : Function2<Scope, ParametersHolder, SchedulerProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SchedulerProvider {
        return DefaultSchedulerProvider()
    }

}
