package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ConsentPresenter
import unnamed.DataSource2
import org.koin.core.parameter.ParametersHolder

/**
 * Returns a ConsentPresenter where the function type declares DataSource2; all dependencies come
 * from the scope.
 */
internal object UserDefinition : (Scope, ParametersHolder) -> DataSource2 {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ConsentPresenter(
        scheduler = scope.get(),
        informationProvider = scope.get(),
        configuration = scope.get()
    )
}
