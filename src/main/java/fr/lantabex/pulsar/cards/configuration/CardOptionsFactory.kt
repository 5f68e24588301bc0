/*
 * Supplies CardBlockingPresenter wherever ContestationActions is requested. All five of its
 * dependencies are resolved from the Koin scope, and no caller parameters are read.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardBlockingPresenter
import unnamed.ContestationActions
import org.koin.core.parameter.ParametersHolder

object CardOptionsFactory : Function2<Scope, ParametersHolder, ContestationActions> {
    /**
     * Each call constructs a new presenter, and a missing definition for any argument type makes
     * scope.get() throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContestationActions =
        CardBlockingPresenter(
            scheduler = scope.get(),
            manageUseCase = scope.get(),
            blockingUseCase = scope.get(),
            tagManager = scope.get(),
            configuration = scope.get()
        )
}
