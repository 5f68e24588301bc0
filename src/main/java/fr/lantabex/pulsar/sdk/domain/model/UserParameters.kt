package fr.lantabex.pulsar.sdk.domain.model

import java.util.NoSuchElementException

/**
 * Throws instead of returning null when the list has fewer than two elements.
 */
private fun <T> List<T>.second(): T {
    if (size < 2) {
        throw NoSuchElementException("List hasn't two item")
    }
    return this[1]
}
