/*
 * Fixed string ids for adding a creditor without an IBAN, passed in the order toConfirm,
 * confirmed, expired, denied that getDescriptionStep relies on.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.StringIds

object SecurPassAddCreditorWithoutIbanDescriptions :
    SecurPassTransactionDescription(
        StringIds.add_creditor_without_iban_to_confirm,
        StringIds.add_creditor_without_iban_confirmed,
        StringIds.add_creditor_without_iban_expired,
        StringIds.add_creditor_without_iban_denied
    )
