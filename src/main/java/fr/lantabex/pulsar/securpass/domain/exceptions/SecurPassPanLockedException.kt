/*
 * Lock error with a fixed message; tries and unlock period stay private, so code outside the class
 * cannot read them.
 */
package fr.lantabex.pulsar.securpass.domain.exceptions

import java.time.Duration

class SecurPassPanLockedException(
        private val tries: Int?,
        private val unlockPeriod: Duration? = null,
        cause: Throwable? = null
) : SecurPassException("Lock (max tries on PAN reached)", cause)
