package fr.lantabex.pulsar.sdk.authentication.datasource.errors

import fr.lantabex.pulsar.sdk.authentication.datasource.response.Step

/**
 * Carries the Step along with the error.
 */
class IcgException(val step: Step) : AuthenticationException()
