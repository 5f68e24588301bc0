/*
 * Hands Koin a function that creates an EpiConfigurationViewModel, which needs only a dispatcher
 * provider from scope.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.epiconfiguration.EpiConfigurationViewModel
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Koin viewModel definition building an [EpiConfigurationViewModel]. */
internal object EpiConfigurationFactory : Lambda<EpiConfigurationViewModel>(2),
    Function2<Scope, ParametersHolder, EpiConfigurationViewModel> {

    /**
     * The dispatcher provider is the only dependency, so this definition resolves whenever that
     * type is registered. The parameters are never consulted, and each call yields a new view
     * model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EpiConfigurationViewModel =
        EpiConfigurationViewModel(
            dispatcherProvider = scope.get()
        )
}
