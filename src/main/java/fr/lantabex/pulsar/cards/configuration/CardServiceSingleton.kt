/*
 * Creates CardBlockingReasonViewModel from three dependencies taken from the Koin scope. Being
 * internal, this definition is visible only inside its module.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardBlockingReasonViewModel
import org.koin.core.parameter.ParametersHolder

internal object CardServiceSingleton : Function2<Scope, ParametersHolder, CardBlockingReasonViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardBlockingReasonViewModel =
        CardBlockingReasonViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
