package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.ArityFunction
import unnamed.BinaryFunction
import org.koin.core.parameter.ParametersHolder

/**
 * Returns the instance given at construction on every call, so all resolutions share one
 * configuration.
 */
internal class PulsarConfigurationProvider(private val pulsarConfiguration: AppConfiguration)
    : ArityFunction<AppConfiguration>(2), BinaryFunction<Scope, ParametersHolder, AppConfiguration> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AppConfiguration = pulsarConfiguration
}
