/*
 * Constructs a SecurPassTransferPresenter but returns it typed as RefreshableView, so only that
 * interface is visible to callers. The scheduler, SecurPass repository, login and state use cases
 * and the tag manager all come from the Koin scope.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.login.securpass.transfer.SecurPassTransferPresenter
import org.koin.core.scope.Scope
import unnamed.RefreshableView
import org.koin.core.parameter.ParametersHolder

internal val authentSecurePassTransferDefinition: (Scope, ParametersHolder) -> RefreshableView =
    { scope, _ ->
        SecurPassTransferPresenter(
            scheduler = scope.get(),
            securPassRepository = scope.get(),
            loginUseCase = scope.get(),
            securPassStateUseCase = scope.get(),
            tagManager = scope.get()
        )
    }
