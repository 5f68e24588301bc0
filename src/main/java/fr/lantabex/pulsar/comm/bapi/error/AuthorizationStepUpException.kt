/*
 * Signals a 403 carrying one BAPIError plus a token string.
 */
package fr.lantabex.pulsar.comm.bapi.error

import fr.lantabex.pulsar.comm.bapi.model.error.BAPIError

class AuthorizationStepUpException(error: BAPIError, val token: String) : BAPIException(403, listOf(error))
