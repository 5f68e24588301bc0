package fr.lantabex.pulsar.sdk.authentication.datasource.errors

/**
 * Thrown when the token is invalid.
 */
class InvalidTokenException protected constructor() : AuthenticationException(null, null) {
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var error: String
}
