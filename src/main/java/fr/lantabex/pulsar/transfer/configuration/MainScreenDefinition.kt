package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.main.TransferMainPresenter
import org.koin.core.scope.Scope
import unnamed.TransferMainContract
import org.koin.core.parameter.ParametersHolder

// Koin factory definition.
internal val transferMainPresenter: Scope.(ParametersHolder) -> TransferMainContract =
        { TransferMainPresenter(get(), get(), get(), get(), get(), get()) }
