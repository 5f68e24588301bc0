/*
 * Supplies random digit padding for password encryption; subclasses implement encrypt and may
 * override the ten-digit default.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import unnamed.RandomUtils

abstract class AbstractPaddingSource(private val randomManager: RandomUtils) {
    // A string of `size` random decimal digits
    protected fun randomString(size: Int): String = (1..size)
        .map { randomManager.nextIntInRange(0, 10) }
        .joinToString(separator = "")

    open fun randomPadding(): String = randomString(10)
    /**
     * The default argument is evaluated on every call, so each call without explicit padding gets
     * fresh digits.
     */
    abstract fun encrypt(password: String, padding: String = randomPadding()): String
}
