/*
 * Holds a mandate debitor, whose only field is an account reference bound to the JSON key "iban".
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AccountRefBapi

class MandateDebitorBapi @JsonCreator constructor(
    @JsonProperty("iban") @get:JsonProperty("iban")
    val iban: AccountRefBapi? = null
)
