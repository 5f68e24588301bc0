package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.wise.faq.FaqPresenter
import org.koin.core.scope.Scope
import unnamed.ScreenContract2
import org.koin.core.parameter.ParametersHolder

// Koin factory definition.
internal val faqPresenter: Scope.(ParametersHolder) -> ScreenContract2 =
        { FaqPresenter(get(), get()) }
