/*
 * Returns the AppConfiguration passed to its constructor on every call, which lets a prebuilt
 * configuration be registered in Koin; scope and parameters are ignored.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal class PulsarConfigurationProvider(private val pulsarConfiguration: AppConfiguration)
    : Lambda<AppConfiguration>(2), Function2<Scope, ParametersHolder, AppConfiguration> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AppConfiguration = pulsarConfiguration
}
