/*
 * Serializes an auth factor as id, type and login. The secondary constructor takes the login
 * first, then copies id and type from the AuthenticationFactor, so callers supply only the typed
 * value.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.authentication.datasource.response.AuthenticationFactor

class Identifier @JsonCreator constructor(
	@get:JsonProperty("id") val id: String?,
	@get:JsonProperty("type") val type: String?,
	@get:JsonProperty("login") var login: String) : AuthFactor {

	constructor(login: String, valUnit: AuthenticationFactor) : this(valUnit.id, valUnit.type, login)
}
