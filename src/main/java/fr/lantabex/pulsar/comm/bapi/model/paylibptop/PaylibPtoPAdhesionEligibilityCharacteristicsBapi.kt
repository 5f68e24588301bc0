/*
 * Holds the eligibility data bound from JSON: the person's id and that person's account synthesis
 * items.
 */
package fr.lantabex.pulsar.comm.bapi.model.paylibptop

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.account.AccountBapi

/**
 * A null accountSynthesisItems means the key was absent, which differs from an empty JSON array.
 */
data class PaylibPtoPAdhesionEligibilityCharacteristicsBapi @JsonCreator constructor(
        @JsonProperty("personId")
        val personId: IdBapi? = null,
        @JsonProperty("accountSynthesisItems")
        val accountSynthesisItems: List<AccountBapi>? = null
)
