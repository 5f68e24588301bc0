/*
 * Jackson data holder for one life insurance contract: identifier, status, product, balance,
 * subscription date and its eligibility items.
 */
package fr.lantabex.pulsar.comm.bapi.model.lifeinsurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * subDate and eligibilities map to the JSON keys subscriptionDate and lifeInsuranceEligibilities,
 * so the annotation strings, not the property names, fix the wire format; the date is kept as an
 * unparsed String.
 */
data class LifeInsuranceContractItemBapi @JsonCreator constructor(
    @param:JsonProperty("contractId")
    @get:JsonProperty("contractId")
    val contractId: IdBapi? = null,
    @param:JsonProperty("status")
    @get:JsonProperty("status")
    val status: ShortTypologyBapi? = null,
    @param:JsonProperty("subscriptionDate")
    @get:JsonProperty("subscriptionDate")
    val subDate: String? = null,
    @param:JsonProperty("product")
    @get:JsonProperty("product")
    val product: ShortTypologyBapi? = null,
    @param:JsonProperty("balance")
    @get:JsonProperty("balance")
    val balance: AmountBapi? = null,
    @param:JsonProperty("lifeInsuranceEligibilities")
    @get:JsonProperty("lifeInsuranceEligibilities")
    val eligibilities: List<LifeInsuranceEligibilityItemBapi>? = null
    )
