package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.manage.error.featurenotallowed.FeatureNotAllowedPresenter
import org.koin.core.scope.Scope
import unnamed.FeatureNotAllowedPresenterContract
import org.koin.core.parameter.ParametersHolder

internal object FeatureNotAllowedFactory :
    (Scope, ParametersHolder) -> FeatureNotAllowedPresenterContract {
    override fun invoke(scope: Scope, it: ParametersHolder): FeatureNotAllowedPresenterContract {
        // The presenter is returned as a FeatureNotAllowedPresenterContract, so callers see only that
        // interface.
        return FeatureNotAllowedPresenter(
            scope.get(),
            scope.get()
        )
    }
}
