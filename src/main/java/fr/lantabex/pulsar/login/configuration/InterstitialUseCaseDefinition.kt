package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.InterstitialUseCase
import unnamed.qf6

internal object InterstitialUseCaseDefinition : (Scope, qf6) -> InterstitialUseCase {

    /**
     * The use case itself is the exposed type; its three dependencies are resolved by type.
     */
    override fun invoke(scope: Scope, params: qf6): InterstitialUseCase =
        InterstitialUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
