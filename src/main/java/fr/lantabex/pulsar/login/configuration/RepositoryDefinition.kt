/*
 * Koin factory that satisfies SecurPassView requests with a MaintenanceMessagesPresenter.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.MaintenanceMessagesPresenter
import unnamed.SecurPassView
import org.koin.core.parameter.ParametersHolder

internal object RepositoryDefinition : (Scope, ParametersHolder) -> SecurPassView {
    /**
     * The scheduler, login use case and maintenance messages are resolved from the scope, and
     * parameters are unused.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = MaintenanceMessagesPresenter(
        scheduler = scope.get(),
        loginUseCase = scope.get(),
        maintenanceMessages = scope.get()
    )
}
