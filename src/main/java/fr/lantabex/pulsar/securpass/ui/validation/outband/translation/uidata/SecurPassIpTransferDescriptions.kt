/*
 * Fixed ip_transfer string ids, one for each OperationStep that getDescriptionStep maps to a text.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.StringIds

object SecurPassIpTransferDescriptions : SecurPassTransactionDescription(
    StringIds.ip_transfer_to_confirm,
    StringIds.ip_transfer_confirmed,
    StringIds.ip_transfer_expired,
    StringIds.ip_transfer_denied
)
