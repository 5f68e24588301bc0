/*
 * Koin definition that builds a HomeCarouselPresenter from four dependencies resolved from the
 * scope and returns it typed as DisplayView, ignoring resolution parameters.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.DisplayView
import unnamed.HomeCarouselPresenter
import org.koin.core.parameter.ParametersHolder

internal object HomeCarouselDefinition : (Scope, ParametersHolder) -> DisplayView {

    override fun invoke(scope: Scope, params: ParametersHolder): DisplayView {
        return HomeCarouselPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
