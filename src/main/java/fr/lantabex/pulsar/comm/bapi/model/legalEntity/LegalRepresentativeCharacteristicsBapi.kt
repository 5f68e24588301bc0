/*
 * Describes a legal representative as a JSON-mapped value: four ShortTypologyBapi codes (income,
 * real estate and savings brackets, and pcs4Insee) plus a legal postal address.
 */
package fr.lantabex.pulsar.comm.bapi.model.legalEntity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.person.PostalAddressBapi

/**
 * As a data class, equals, hashCode and copy cover all five properties. Each property defaults to
 * null, so Jackson accepts payloads that omit any key, and null fields still serialize.
 */
data class LegalRepresentativeCharacteristicsBapi @JsonCreator constructor(
        @get:JsonProperty("incomeBracket")
        @param:JsonProperty("incomeBracket")
        val incomeBracket: ShortTypologyBapi? = null,
        @get:JsonProperty("legalPostalAddress")
        @param:JsonProperty("legalPostalAddress")
        val legalPostalAddress: PostalAddressBapi? = null,
        @get:JsonProperty("pcs4Insee")
        @param:JsonProperty("pcs4Insee")
        val pcs4Insee: ShortTypologyBapi? = null,
        @get:JsonProperty("realEstateBracket")
        @param:JsonProperty("realEstateBracket")
        val realEstateBracket: ShortTypologyBapi? = null,
        @get:JsonProperty("savingsInvestmentsBracket")
        @param:JsonProperty("savingsInvestmentsBracket")
        val savingsInvestmentsBracket: ShortTypologyBapi? = null)
