/*
 * Wraps one nullable year string, one entry of collectionYears in LepCharacteristicsBapi.
 */
package fr.lantabex.pulsar.comm.bapi.model.savingaccountcontract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class LepYearBapi @JsonCreator constructor(@JsonProperty("year") @get:JsonProperty("year") val year: String? = null)
