/*
 * Pairs a contract's identification block, which holds the id, with its identity block, which
 * holds the balance, in one JSON item.
 */
package fr.lantabex.pulsar.comm.bapi.model.lifeinsurancebpce

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either block may be absent and is then null, so reaching the id or the balance needs a null
 * check at each level.
 */
data class LifeInsuranceItemBapi @JsonCreator constructor(
    @JsonProperty("lifeInsuranceIdentification") @get:JsonProperty("lifeInsuranceIdentification") val lifeInsuranceIdentification: LifeInsuranceIdentificationBapi? = null,
    @JsonProperty("lifeInsuranceIdentity") @get:JsonProperty("lifeInsuranceIdentity") val lifeInsuranceIdentity: LifeInsuranceIdentityBapi? = null
)
