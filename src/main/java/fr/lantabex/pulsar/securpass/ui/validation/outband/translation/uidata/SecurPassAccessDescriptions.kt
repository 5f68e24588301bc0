/*
 * Takes its four step string ids from the given PendingOperationKind rather than fixed StringIds,
 * so each kind yields its own texts.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.PendingOperationKind

data class SecurPassAccessDescriptions(val opsIdType: PendingOperationKind) :
    SecurPassTransactionDescription(
        opsIdType.toConfirm,
        opsIdType.confirmed,
        opsIdType.expired,
        opsIdType.denied
    )
