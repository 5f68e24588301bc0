/*
 * Holds a legal-entity customer's relational segmentation, business challenge, professional loan
 * holder type, NAF level-five and marketing segmentation codes, each as a short typology, read
 * from JSON by Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersynthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Jackson builds instances through this annotated constructor; all five fields are nullable and
 * default to null, so a JSON key that is absent leaves its field null.
 */
data class CustomerSynthesisViewLegalEntityInformations @JsonCreator constructor(

    //Segmentation Relationnelle
    @JsonProperty("relationnalSegmentationCode") val relationnalSegmentationCode: ShortTypologyBapi? = null,

    //Defi Metier
    @JsonProperty("businessChallengeCode") val businessChallengeCode: ShortTypologyBapi? = null,

    @JsonProperty("professionalLoanHolderType") val professionalLoanHolderType: ShortTypologyBapi? = null,

    @JsonProperty("nafN5") val nafN5: ShortTypologyBapi? = null,

    //Segmentation marketing
    @JsonProperty("internalLegalEntityMarketingSegmentation") val internalLegalEntityMarketingSegmentation: ShortTypologyBapi? = null,

    )
