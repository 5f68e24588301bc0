package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.PagerView
import unnamed.ParametersHolder
import unnamed.TransferWiseOnboardingPresenter

// Koin factory definition.
internal val transferWisePresenter: Scope.(ParametersHolder) -> PagerView =
        { TransferWiseOnboardingPresenter(get(), get(), get()) }
