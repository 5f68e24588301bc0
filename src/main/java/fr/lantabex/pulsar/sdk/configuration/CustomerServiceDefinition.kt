/*
 * Builds a DeepLinkParser from a Validator, a UrlUtils and the AppConfiguration, each resolved
 * from the calling scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.DeepLinkParser
import unnamed.UrlUtils
import unnamed.Validator
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [DeepLinkParser].
 */
internal object CustomerServiceDefinition : (Scope, ParametersHolder) -> DeepLinkParser {

    /**
     * The Validator is passed as the dao argument and UrlUtils as urlParser; a new parser is made
     * per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeepLinkParser =
        DeepLinkParser(
            dao = scope.get<Validator>(),
            urlParser = scope.get<UrlUtils>(),
            config = scope.get<AppConfiguration>()
        )
}
