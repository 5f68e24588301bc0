/*
 * Builds a CustomerSynthesisService from a repository, a cache, the AppConfiguration and a
 * Validator, all resolved from the calling scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.CustomerSynthesisCache
import unnamed.CustomerSynthesisRepository
import unnamed.CustomerSynthesisService
import unnamed.Validator
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [CustomerSynthesisService].
 */
internal object PulsarServiceDefinition : (Scope, ParametersHolder) -> CustomerSynthesisService {

    /**
     * The cache argument needs a CustomerSynthesisCache binding such as the one
     * CustomerSynthesisDefinition builds, and the Validator is passed under the name
     * userAccountStore.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomerSynthesisService =
        CustomerSynthesisService(
            repository = scope.get<CustomerSynthesisRepository>(),
            cache = scope.get<CustomerSynthesisCache>(),
            configuration = scope.get<AppConfiguration>(),
            userAccountStore = scope.get<Validator>()
        )
}
