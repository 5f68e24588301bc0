/*
 * Builds the request body {"validate": {key: [unit]}}, a single factor listed under the caller's
 * key.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonProperty

class AuthFactorRequest(key: String, unit: AuthFactor) {

	@get:JsonProperty("validate")
	val validate: Map<String, List<AuthFactor>>

	init {
		validate = mapOf(key to listOf(unit))
	}
}
