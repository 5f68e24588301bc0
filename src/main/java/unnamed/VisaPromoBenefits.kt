/*
 * Holds a Visa promotional benefits offer as plain, non-null fields, which the secondary
 * constructor fills from the backend DTO. Several texts come in two forms, plain and Prospect,
 * stored side by side.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.promobenefits.VisaPromoBenefitsBapi

data class VisaPromoBenefits(
    val id: String,
    val codes: List<String>,
    val visualCode: String,
    val title: String,
    val subtitle: String,
    val subtitleProspect: String,
    val subscriptionLink: String,
    val benefitsTitle: String,
    val benefitsTitleProspect: String,
    val simpleBenefits: List<String>,
    val benefits: List<VisaPromoBenefit>,
    val benefitsDisclaimer: String,
    val conditionsTitle: String,
    val conditions: List<String>,
    val conditionsProspectTitle: String,
    val conditionsProspect: VisaPromoBenefitProspect,
    val disclaimer: String,
    val disclaimerProspect: String,
    val upgradeNextId: String
) {
    /**
     * Turns every missing DTO value into an empty string or an empty list. So a null content block
     * still gives an object, but with every field except codes empty, and conditionsProspect
     * becomes two empty strings rather than null. Each benefit is mapped one by one, and a missing
     * description, visual or link becomes empty. Some fields are renamed on the way: itemId
     * becomes id, visualName becomes visualCode and upgradeId becomes upgradeNextId.
     */
    constructor(dto: VisaPromoBenefitsBapi) : this(
        dto.content?.itemId.orEmpty(),
        dto.codes.orEmpty(),
        dto.content?.visualName.orEmpty(),
        dto.content?.title.orEmpty(),
        dto.content?.subtitle.orEmpty(),
        dto.content?.subtitleProspect.orEmpty(),
        dto.content?.subscriptionLink.orEmpty(),
        dto.content?.benefitsTitle.orEmpty(),
        dto.content?.benefitsTitleProspect.orEmpty(),
        dto.content?.simpleBenefits.orEmpty(),
        dto.content?.benefits?.map { VisaPromoBenefit(it.description.orEmpty(), it.visual.orEmpty(), it.benefitLink.orEmpty()) }
            .orEmpty(),
        dto.content?.benefitsDisclaimer.orEmpty(),
        dto.content?.conditionsTitle.orEmpty(),
        dto.content?.conditions.orEmpty(),
        dto.content?.conditionsProspectTitle.orEmpty(),
        VisaPromoBenefitProspect(
            dto.content?.conditionsProspect?.description.orEmpty(),
            dto.content?.conditionsProspect?.disclaimer.orEmpty()
        ),
        dto.content?.disclaimer.orEmpty(),
        dto.content?.disclaimerProspect.orEmpty(),
        dto.content?.upgradeId.orEmpty()
    )
}
