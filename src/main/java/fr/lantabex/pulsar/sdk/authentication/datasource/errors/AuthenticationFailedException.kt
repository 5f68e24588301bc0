package fr.lantabex.pulsar.sdk.authentication.datasource.errors

import unnamed.ChallengeType

/**
 * Carries a ChallengeType with the message; cause may be null.
 */
class AuthenticationFailedException(
    message: String,
    val nextStep: ChallengeType,
    cause: Throwable?
) : AuthenticationException(
    message,
    cause
)
