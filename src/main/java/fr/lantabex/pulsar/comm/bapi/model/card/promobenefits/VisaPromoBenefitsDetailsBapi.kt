/*
 * Carries the full detail block found under a promo entry's content key, which Jackson builds
 * through the annotated constructor. Most fields are flat optional strings, while benefits holds
 * VisaPromoBenefitsDetailBapi entries and conditionsProspect holds one
 * VisaPromoBenefitsProspectBapi, so the whole tree is built in one pass. Several texts come in
 * pairs, such as subtitle and subtitleProspect or disclaimer and disclaimerProspect, and this
 * class keeps both without choosing between them.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.promobenefits

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter defaults to null, so an object that lacks any key, or an empty object, still
 * deserializes. The getter annotations make serialization write the same key names that reading
 * accepts. As a plain class, it gets no generated equals or copy.
 */
class VisaPromoBenefitsDetailsBapi @JsonCreator constructor(
    @param:JsonProperty(value = "itemId") @get:JsonProperty(value = "itemId") val itemId: String? = null,
    @param:JsonProperty(value = "visualName") @get:JsonProperty(value = "visualName") val visualName: String? = null,
    @param:JsonProperty(value = "title") @get:JsonProperty(value = "title") val title: String? = null,
    @param:JsonProperty(value = "subtitle") @get:JsonProperty(value = "subtitle") val subtitle: String? = null,
    @param:JsonProperty(value = "subtitleProspect") @get:JsonProperty(value = "subtitleProspect") val subtitleProspect: String? = null,
    @param:JsonProperty(value = "subscriptionLink") @get:JsonProperty(value = "subscriptionLink") val subscriptionLink: String? = null,
    @param:JsonProperty(value = "benefitsTitle") @get:JsonProperty(value = "benefitsTitle") val benefitsTitle: String? = null,
    @param:JsonProperty(value = "benefitsTitleProspect") @get:JsonProperty(value = "benefitsTitleProspect") val benefitsTitleProspect: String? = null,
    @param:JsonProperty(value = "benefitsDisclaimer") @get:JsonProperty(value = "benefitsDisclaimer") val benefitsDisclaimer: String? = null,
    @param:JsonProperty(value = "simpleBenefits") @get:JsonProperty(value = "simpleBenefits") val simpleBenefits: List<String>? = null,
    @param:JsonProperty(value = "benefits") @get:JsonProperty(value = "benefits") val benefits: List<VisaPromoBenefitsDetailBapi>? = null,
    @param:JsonProperty(value = "conditionsTitle") @get:JsonProperty(value = "conditionsTitle") val conditionsTitle: String? = null,
    @param:JsonProperty(value = "conditions") @get:JsonProperty(value = "conditions") val conditions: List<String>? = null,
    @param:JsonProperty(value = "conditionsProspectTitle") @get:JsonProperty(value = "conditionsProspectTitle") val conditionsProspectTitle: String? = null,
    @param:JsonProperty(value = "conditionsProspect") @get:JsonProperty(value = "conditionsProspect") val conditionsProspect: VisaPromoBenefitsProspectBapi? = null,
    @param:JsonProperty(value = "disclaimer") @get:JsonProperty(value = "disclaimer") val disclaimer: String? = null,
    @param:JsonProperty(value = "disclaimerProspect") @get:JsonProperty(value = "disclaimerProspect") val disclaimerProspect: String? = null,
    @param:JsonProperty(value = "upgradeId") @get:JsonProperty(value = "upgradeId") val upgradeId: String? = null
)
