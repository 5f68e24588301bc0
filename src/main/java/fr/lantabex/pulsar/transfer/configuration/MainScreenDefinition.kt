package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.main.TransferMainPresenter
import org.koin.core.scope.Scope
import unnamed.TransferMainPresenterContract
import org.koin.core.parameter.ParametersHolder

// Koin factory definition.
internal val transferMainPresenter: Scope.(ParametersHolder) -> TransferMainPresenterContract =
        { TransferMainPresenter(get(), get(), get(), get(), get(), get()) }
