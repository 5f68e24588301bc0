/*
 * Wraps one nullable birth date string, nested as the physicalPerson JSON object.
 */
package fr.lantabex.pulsar.comm.bapi.model.forgotcredentials

import com.fasterxml.jackson.annotation.JsonProperty

data class ForgotUserPasswordPhysicalPerson(
    @get:JsonProperty("birthDate")
    @param:JsonProperty("birthDate")
    val birthDate: String? = null
)
