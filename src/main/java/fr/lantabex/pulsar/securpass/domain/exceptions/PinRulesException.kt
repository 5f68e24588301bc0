/*
 * Wraps a PIN validation result as an exception, reusing its message text.
 */
package fr.lantabex.pulsar.securpass.domain.exceptions

import unnamed.PinValidationResult

class PinRulesException(val pinValidationType: PinValidationResult) :
        SecurPassException(pinValidationType.message)
