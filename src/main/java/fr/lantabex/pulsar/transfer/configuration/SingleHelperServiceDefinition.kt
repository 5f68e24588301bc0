package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.CurrencySelectionViewModel
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val currencySelectionViewModel: Scope.(ParametersHolder) -> CurrencySelectionViewModel =
        { CurrencySelectionViewModel(get(), get()) }
