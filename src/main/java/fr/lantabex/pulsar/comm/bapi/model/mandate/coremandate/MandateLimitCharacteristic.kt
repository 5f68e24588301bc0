/*
 * Describes a mandate's limits as JSON: an optional maximum amount, maximum count and periodicity,
 * each null when its key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.coremandate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * The constructor and getter annotations name the same keys, so reading and writing use identical
 * key names.
 */
class MandateLimitCharacteristic @JsonCreator constructor(
    @JsonProperty("maximumAmount") @get:JsonProperty("maximumAmount") val maximumAmount: AmountBapi? = null,
    @JsonProperty("maximumNumber") @get:JsonProperty("maximumNumber") val maximumNumber: Int? = null,
    @JsonProperty("periodicity") @get:JsonProperty("periodicity") val periodicity: ShortTypologyBapi? = null,
)
