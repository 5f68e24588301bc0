/*
 * Holds a customer's personal-information block for JSON exchange through Jackson, with one
 * constructor that reads it and getters that write it back. Fourteen fields carry a
 * ShortTypologyBapi, one carries an Int age, and two carry plain strings. Every field is nullable,
 * so a partial or empty JSON object still yields an instance.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersynthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Being a data class, equality, hashCode and copy compare or copy all seventeen properties. Two
 * instances built from JSON that differ only in a single key are therefore unequal.
 */
data class CustomerSynthesisViewPhysicalPersonalInformations
@JsonCreator constructor(

        @param:JsonProperty("relationnalSegmentationCode")
        @get:JsonProperty("relationnalSegmentationCode")
        val relationnalSegmentationCode: ShortTypologyBapi? = null,

        @param:JsonProperty("businessChallengeCode")
        @get:JsonProperty("businessChallengeCode")
        val businessChallengeCode: ShortTypologyBapi? = null,

        @param:JsonProperty("casdenAdherent")
        @get:JsonProperty("casdenAdherent")
        val casdenAdherent: ShortTypologyBapi? = null,

        @param:JsonProperty("lifeInsuranceHolderType")
        @get:JsonProperty("lifeInsuranceHolderType")
        val lifeInsuranceHolderType: ShortTypologyBapi? = null,

        @param:JsonProperty("carInsuranceHolderType")
        @get:JsonProperty("carInsuranceHolderType")
        val carInsuranceHolderType: ShortTypologyBapi? = null,

        @param:JsonProperty("multiriskHomeInsuranceHolderType")
        @get:JsonProperty("multiriskHomeInsuranceHolderType")
        val multiriskHomeInsuranceHolderType: ShortTypologyBapi? = null,

        @param:JsonProperty("workPersonalLoanHolderType")
        @get:JsonProperty("workPersonalLoanHolderType")
        val workPersonalLoanHolderType: ShortTypologyBapi? = null,

        @param:JsonProperty("carPersonalLoanHolderType")
        @get:JsonProperty("carPersonalLoanHolderType")
        val carPersonalLoanHolderType: ShortTypologyBapi? = null,

        @param:JsonProperty("cashPersonalLoanHolderType")
        @get:JsonProperty("cashPersonalLoanHolderType")
        val cashPersonalLoanHolderType: ShortTypologyBapi? = null,

        @param:JsonProperty("studentLoanHolderType")
        @get:JsonProperty("studentLoanHolderType")
        val studentLoanHolderType: ShortTypologyBapi? = null,

        @param:JsonProperty("homeLoanHolderType")
        @get:JsonProperty("homeLoanHolderType")
        val homeLoanHolderType: ShortTypologyBapi? = null,

        @param:JsonProperty("age")
        @get:JsonProperty("age")
        val age: Int? = null,

        @param:JsonProperty("currentBankAccountHolderType")
        @get:JsonProperty("currentBankAccountHolderType")
        val currentBankAccountHolderType: ShortTypologyBapi? = null,

        @param:JsonProperty("internalPhysicalPersonMarketingSegmentation")
        @get:JsonProperty("internalPhysicalPersonMarketingSegmentation")
        val internalPhysicalPersonMarketingSegmentation: ShortTypologyBapi? = null,

        @param:JsonProperty("internalPhysicalPersonMarketingBankingRelationSegmentation")
        @get:JsonProperty("internalPhysicalPersonMarketingBankingRelationSegmentation")
        val internalPhysicalPersonMarketingBankingRelationSegmentation: ShortTypologyBapi? = null,

        @param:JsonProperty("bankSubscriptionService")
        @get:JsonProperty("bankSubscriptionService")
        val bankSubscriptionService: String? = null,

        @param:JsonProperty("dataPhysicalPersonReference")
        @get:JsonProperty("dataPhysicalPersonReference")
        val dataPhysicalPersonReference: String? = null

)
