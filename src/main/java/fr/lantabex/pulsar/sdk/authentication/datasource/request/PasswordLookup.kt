/*
 * Serializes a factor that carries two user values, login and password, next to id and type. The
 * secondary constructor takes login, then password, then the AuthenticationFactor supplying id and
 * type.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.authentication.datasource.response.AuthenticationFactor

class PasswordLookup @JsonCreator constructor(
	@get:JsonProperty("id") val id: String?,
	@get:JsonProperty("type") val type: String?,
	@get:JsonProperty("login") var login: String,
	@get:JsonProperty("password") var password: String) : AuthFactor {

	constructor(login: String, password: String, valUnit: AuthenticationFactor) : this(valUnit.id, valUnit.type, login, password)
}
