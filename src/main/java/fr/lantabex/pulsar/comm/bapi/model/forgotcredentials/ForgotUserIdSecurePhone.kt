/*
 * Models a phone number as a country code plus its value, both read from JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.forgotcredentials

import com.fasterxml.jackson.annotation.JsonProperty

data class ForgotUserIdSecurePhone(
		@JsonProperty("phoneCountryCode") val phoneCountryCode: String? = null,
		@JsonProperty("value") val value: String? = null)
