/*
 * Provides a Koin builder that creates a TransferCreationPresenter and returns it as
 * CreationDetailView, wired with a scheduler, a creation use case and a configuration from scope.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.creationdetail.CreationDetailView
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferCreationPresenter
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [CreationDetailPresenter]. */
internal object CreationDetailFactory : Lambda<CreationDetailView>(2),
    Function2<Scope, ParametersHolder, CreationDetailView> {

    /**
     * No tag manager is passed here. The three arguments are resolved by type in the order
     * written, and the parameters holder is left unread.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreationDetailView =
        TransferCreationPresenter(
            scheduler = scope.get(),
            transferCreationUseCase = scope.get(),
            configuration = scope.get()
        )
}
