package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ConsentPresenter
import unnamed.LegalPresenterContract
import org.koin.core.parameter.ParametersHolder

/**
 * Returns a ConsentPresenter where the function type declares LegalPresenterContract; all dependencies come
 * from the scope.
 */
internal object UserDefinition : (Scope, ParametersHolder) -> LegalPresenterContract {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ConsentPresenter(
        scheduler = scope.get(),
        informationProvider = scope.get(),
        configuration = scope.get()
    )
}
