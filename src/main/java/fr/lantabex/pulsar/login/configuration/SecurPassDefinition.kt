/*
 * Koin factory for the forgot-password-with-SecurPass view model.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.forgotcredentials.securpass.ForgotPasswordWithSecurPassViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SecurPassDefinition : (Scope, ParametersHolder) -> ForgotPasswordWithSecurPassViewModel {
    /**
     * Unlike the forgot credentials factory, it takes no caller parameters, and the dispatcher
     * provider, repository, configuration and session manager all come from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForgotPasswordWithSecurPassViewModel = ForgotPasswordWithSecurPassViewModel(
        dispatcherProvider = scope.get(),
        forgotCredentialsRepository = scope.get(),
        configuration = scope.get(),
        sessionManager = scope.get()
    )
}
