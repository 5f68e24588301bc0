package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ProfileFlowLauncher
import unnamed.qf6

/**
 * Declares instances of [ProfileFlowLauncher].
 */
internal class LoginAuthentProviderDefinition(
    private val loginAuthentProvider: ProfileFlowLauncher
) : (Scope, qf6) -> ProfileFlowLauncher {

    /**
     * Returns the instance given to the constructor, so every resolution shares that object.
     */
    override fun invoke(scope: Scope, parameters: qf6): ProfileFlowLauncher =
        loginAuthentProvider
}
