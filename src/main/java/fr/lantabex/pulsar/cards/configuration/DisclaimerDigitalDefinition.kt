package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.disclaimerdigital.DisclaimerDigitalPresenterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.DisclaimerDigitalPresenter

internal object DisclaimerDigitalDefinition : (Scope, ParametersHolder) -> DisclaimerDigitalPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DisclaimerDigitalPresenter =
        DisclaimerDigitalPresenterImpl(
            scope.get(),
            scope.get()
        )
}
