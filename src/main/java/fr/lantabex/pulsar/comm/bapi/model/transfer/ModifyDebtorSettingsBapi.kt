/*
 * Carries the debtor settings change as JSON: Jackson builds it through the annotated constructor,
 * where the param annotations bind the keys "id", "idType" and "instantPaymentSettings". The
 * getter annotations keep those same names on output.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every field defaults to null, so a key missing from the input is read as null rather than
 * failing.
 */
data class ModifyDebtorSettingsBapi @JsonCreator constructor(
    @get:JsonProperty("id") @param:JsonProperty("id") val id: String? = null,
    @get:JsonProperty("idType") @param:JsonProperty("idType") val idType: ShortTypologyBapi? = null,
    @get:JsonProperty("instantPaymentSettings") @param:JsonProperty("instantPaymentSettings") val instantPaymentSettings: InstantPaymentSettingsBapi? = null
)
