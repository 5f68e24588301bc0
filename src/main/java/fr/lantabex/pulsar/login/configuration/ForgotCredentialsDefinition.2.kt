package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ForgotCredentialsUseCase
import unnamed.qf6

internal object ForgotCredentialsUseCaseDefinition : (Scope, qf6) -> ForgotCredentialsUseCase {

    /**
     * Both dependencies are resolved by type each time this definition is invoked.
     */
    override fun invoke(scope: Scope, params: qf6): ForgotCredentialsUseCase =
        ForgotCredentialsUseCase(
            scope.get(),
            scope.get()
        )
}
