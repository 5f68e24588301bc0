package fr.lantabex.pulsar.sdk.authentication.datasource.errors

/**
 * Extends Exception directly, so it is not an AuthenticationException.
 */
class EIPartBlockedException(val isSavedUser: Boolean) : Exception() {
    /**
     * Any two instances are equal whatever isSavedUser holds; hashCode matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is EIPartBlockedException
    }

    override fun hashCode(): Int {
        return EIPartBlockedException::class.java.hashCode()
    }
}
