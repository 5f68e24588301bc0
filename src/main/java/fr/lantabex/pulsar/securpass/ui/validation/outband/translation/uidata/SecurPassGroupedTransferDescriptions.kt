/*
 * Fixed grouped transfer string ids, one for each OperationStep, which getDescriptionStep picks
 * from by step.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.StringIds

object SecurPassGroupedTransferDescriptions : SecurPassTransactionDescription(
    StringIds.grouped_transfer_to_confirm,
    StringIds.grouped_transfer_confirmed,
    StringIds.grouped_transfer_expired,
    StringIds.grouped_transfer_denied
)
