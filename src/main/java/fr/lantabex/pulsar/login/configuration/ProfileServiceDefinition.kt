/*
 * Constructs an IbanInputPresenter exposed as IbanInputView. Its scheduler provider, login use
 * case and app configuration are resolved by type from the Koin scope.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.IbanInputPresenter
import unnamed.IbanInputView
import org.koin.core.parameter.ParametersHolder

internal val profileServiceDefinition: (Scope, ParametersHolder) -> IbanInputView =
    { scope, _ ->
        IbanInputPresenter(
            schedulerProvider = scope.get(),
            loginUseCase = scope.get(),
            appConfiguration = scope.get()
        )
    }
