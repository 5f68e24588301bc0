package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.TransferDraft

// Koin single definition.
internal val transferDraftUseCase: Scope.(ParametersHolder) -> TransferDraft =
        { TransferDraft(get()) }
