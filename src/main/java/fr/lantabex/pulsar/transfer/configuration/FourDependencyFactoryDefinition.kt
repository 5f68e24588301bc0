package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.AccountDebitPresenterContract
import unnamed.TransferDebitAccountViewModel
import org.koin.core.parameter.ParametersHolder

// Koin factory definition.
internal val transferDebitAccountViewModel: Scope.(ParametersHolder) -> AccountDebitPresenterContract =
        { TransferDebitAccountViewModel(get(), get(), get(), get()) }
