package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListContract
import org.koin.core.scope.Scope
import unnamed.TransferCreditAccountViewModel
import org.koin.core.parameter.ParametersHolder

// Koin factory definition.
internal val accountCreditListPresenter: Scope.(ParametersHolder) -> AccountCreditListContract =
        { TransferCreditAccountViewModel(get(), get(), get(), get(), get(), get()) }
