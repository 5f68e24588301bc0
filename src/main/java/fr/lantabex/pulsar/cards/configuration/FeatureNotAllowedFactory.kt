package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.manage.error.featurenotallowed.FeatureNotAllowedPresenter
import org.koin.core.scope.Scope
import unnamed.UserFunctionServiceCallback
import org.koin.core.parameter.ParametersHolder

internal object FeatureNotAllowedFactory :
    (Scope, ParametersHolder) -> UserFunctionServiceCallback {
    override fun invoke(scope: Scope, it: ParametersHolder): UserFunctionServiceCallback {
        // The presenter is returned as a UserFunctionServiceCallback, so callers see only that
        // interface.
        return FeatureNotAllowedPresenter(
            scope.get(),
            scope.get()
        )
    }
}
