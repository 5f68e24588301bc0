package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ForgotCredentialsUseCase
import org.koin.core.parameter.ParametersHolder

internal object ForgotCredentialsUseCaseDefinition : (Scope, ParametersHolder) -> ForgotCredentialsUseCase {

    /**
     * Both dependencies are resolved by type each time this definition is invoked.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ForgotCredentialsUseCase =
        ForgotCredentialsUseCase(
            scope.get(),
            scope.get()
        )
}
