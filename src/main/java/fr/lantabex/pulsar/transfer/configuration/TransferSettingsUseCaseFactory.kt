/*
 * Builds a TransferSettingsUseCaseImpl for Koin and hands it back as TransferSettingsUseCase.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferSettingsUseCase
import unnamed.TransferSettingsUseCaseImpl
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferSettingsUseCaseImpl]. */
internal object TransferSettingsUseCaseFactory : Lambda<TransferSettingsUseCase>(2),
    Function2<Scope, ParametersHolder, TransferSettingsUseCase> {

    /**
     * The single argument comes from get with its type inferred from the implementation's
     * constructor parameter, so that constructor decides which binding must exist. The parameters
     * are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferSettingsUseCase =
        TransferSettingsUseCaseImpl(scope.get())
}
