package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.AccountDebitPresenterContract
import unnamed.ParametersHolder
import unnamed.TransferDebitAccountViewModel

// Koin factory definition.
internal val transferDebitAccountViewModel: Scope.(ParametersHolder) -> AccountDebitPresenterContract =
        { TransferDebitAccountViewModel(get(), get(), get(), get()) }
