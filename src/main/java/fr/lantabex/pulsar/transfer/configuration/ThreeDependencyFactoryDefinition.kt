package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.PagerView
import unnamed.TransferWiseOnboardingPresenter
import org.koin.core.parameter.ParametersHolder

// Koin factory definition.
internal val transferWisePresenter: Scope.(ParametersHolder) -> PagerView =
        { TransferWiseOnboardingPresenter(get(), get(), get()) }
