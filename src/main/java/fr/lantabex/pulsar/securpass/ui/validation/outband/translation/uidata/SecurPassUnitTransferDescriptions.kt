/*
 * Fixed unit_transfer string ids; getDescriptionStep returns the one matching the requested
 * OperationStep.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.StringIds

object SecurPassUnitTransferDescriptions : SecurPassTransactionDescription(
    StringIds.unit_transfer_to_confirm,
    StringIds.unit_transfer_confirmed,
    StringIds.unit_transfer_expired,
    StringIds.unit_transfer_denied
)
