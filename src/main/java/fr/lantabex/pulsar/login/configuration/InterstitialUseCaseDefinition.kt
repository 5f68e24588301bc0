package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.NotificationManager2
import org.koin.core.parameter.ParametersHolder

internal object InterstitialUseCaseDefinition : (Scope, ParametersHolder) -> NotificationManager2 {

    /**
     * The use case itself is the exposed type; its three dependencies are resolved by type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationManager2 =
        NotificationManager2(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
