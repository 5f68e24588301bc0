package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.TransferDraft
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val transferDraftUseCase: Scope.(ParametersHolder) -> TransferDraft =
        { TransferDraft(get()) }
