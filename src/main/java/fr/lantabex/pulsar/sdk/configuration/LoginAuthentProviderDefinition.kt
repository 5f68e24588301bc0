/*
 * Hands Koin a ProfileFlowLauncher supplied at construction, so whoever builds this definition
 * chooses the launcher.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ProfileFlowLauncher
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [ProfileFlowLauncher].
 */
internal class LoginAuthentProviderDefinition(
    private val loginAuthentProvider: ProfileFlowLauncher
) : (Scope, ParametersHolder) -> ProfileFlowLauncher {

    /**
     * Every call returns the same held instance, ignoring scope and parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileFlowLauncher =
        loginAuthentProvider
}
