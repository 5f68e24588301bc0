/*
 * Builds a DigitalParameterConfigurer for Koin from the configuration and repository resolved by
 * type alone. Resolution fails if the scope has no unqualified binding for either type.
 */
package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.domain.digitalparameter.DigitalParameterConfigurer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DigitalParameterDefinition : (Scope, ParametersHolder) -> DigitalParameterConfigurer {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = DigitalParameterConfigurer(
        configuration = scope.get(),
        digitalParameterRepository = scope.get()
    )
}
