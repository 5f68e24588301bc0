/*
 * Supplies a Koin definition function that wires a TransferCreationPresenter from five scoped
 * collaborators, including an editTextUtils helper, and returns it as TransferCreationContract.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.creation.TransferCreationPresenter
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferCreationContract
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferCreationPresenter]. */
internal object CreationViewModelFactory : Lambda<TransferCreationContract>(2),
    Function2<Scope, ParametersHolder, TransferCreationContract> {

    /**
     * Koin resolves the scheduler, configuration, use case, tag manager and editTextUtils by type,
     * left to right. A missing definition for any of them ends the build with an exception, and
     * the parameters holder stays unread.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferCreationContract =
        TransferCreationPresenter(
            scheduler = scope.get(),
            configuration = scope.get(),
            transferCreationUseCase = scope.get(),
            tagManager = scope.get(),
            editTextUtils = scope.get()
        )
}
