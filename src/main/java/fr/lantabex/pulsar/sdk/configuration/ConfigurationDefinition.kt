package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.RedirectUrlParser
import unnamed.qf6

/**
 * Declares instances of [RedirectUrlParser].
 */
internal class ConfigurationDefinition(private val pulsarConfiguration: AppConfiguration) :
    (Scope, qf6) -> RedirectUrlParser {

    /**
     * The redirect URL comes from the configuration captured at construction, not from the scope.
     * It is read again on every call.
     */
    override fun invoke(scope: Scope, parameters: qf6): RedirectUrlParser =
        RedirectUrlParser(redirectUrl = pulsarConfiguration.environment.redirectUrl)
}
