package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.WiseOnBoardingPresenter
import org.koin.core.parameter.ParametersHolder

// Koin factory definition.
internal val transferWisePresenter: Scope.(ParametersHolder) -> WiseOnBoardingPresenter =
        { WiseOnBoardingPresenter(get(), get(), get()) }
