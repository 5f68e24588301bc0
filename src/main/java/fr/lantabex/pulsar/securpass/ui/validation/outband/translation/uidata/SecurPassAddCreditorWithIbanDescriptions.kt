/*
 * Supplies the four string ids shown when adding a creditor with an IBAN, one for each
 * OperationStep.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.StringIds

object SecurPassAddCreditorWithIbanDescriptions
    : SecurPassTransactionDescription(StringIds.add_creditor_with_iban_to_confirm, StringIds.add_creditor_with_iban_confirmed, StringIds.add_creditor_with_iban_expired, StringIds.add_creditor_with_iban_denied)
