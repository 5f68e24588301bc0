/*
 * Builds a RedirectUrlParser from the redirect URL in an AppConfiguration held since construction,
 * not one resolved from the scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.RedirectUrlParser
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [RedirectUrlParser].
 */
internal class ConfigurationDefinition(private val pulsarConfiguration: AppConfiguration) :
    (Scope, ParametersHolder) -> RedirectUrlParser {

    /**
     * Each call makes a new parser with the same URL.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RedirectUrlParser =
        RedirectUrlParser(redirectUrl = pulsarConfiguration.authenticationConfig.redirectUrl)
}
