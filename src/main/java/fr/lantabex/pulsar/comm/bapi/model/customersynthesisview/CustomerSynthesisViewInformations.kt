/*
 * Describes the subscriber behind a customer synthesis view: a subscriber id, four short
 * typologies for legal situation, double relation and two marketing markets, and separate blocks
 * for physical person and legal entity details. All seven fields are nullable and default to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersynthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * The constructor does not check that only one of the physical person and legal entity blocks is
 * set, so both may arrive together; the getter annotations keep output keys identical to input
 * keys.
 */
data class CustomerSynthesisViewInformations @JsonCreator constructor(
        @JsonProperty("legalSituation") @get:JsonProperty("legalSituation") val legalSituation: ShortTypologyBapi? = null,
        @JsonProperty("doubleRelation") @get:JsonProperty("doubleRelation") val doubleRelation: ShortTypologyBapi? = null,
        @JsonProperty("subscriberId") @get:JsonProperty("subscriberId") val subscriberId: IdBapi? = null,
        @JsonProperty("physicalPersonalInformations") @get:JsonProperty("physicalPersonalInformations") val physicalPersonalInformations: CustomerSynthesisViewPhysicalPersonalInformations? = null,
        @JsonProperty("legalEntityInformations") @get:JsonProperty("legalEntityInformations") val legalEntityInformations: CustomerSynthesisViewLegalEntityInformations? = null,
        @JsonProperty("marketingMarket") @get:JsonProperty("marketingMarket") val marketingMarket: ShortTypologyBapi? = null,
        @JsonProperty("internalMicroMarketingMarket") @get:JsonProperty("internalMicroMarketingMarket") val internalMicroMarketingMarket: ShortTypologyBapi? = null
)
