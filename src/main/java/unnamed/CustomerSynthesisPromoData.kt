/*
 * Maps a nullable customer synthesis view onto a flat record of optional string codes, one per
 * promotional criterion. The secondary constructor reads each value through a safe-call chain, so
 * a missing link anywhere yields null for just that field, and a null view yields a record of all
 * nulls. Most fields take the code of a nested element from either the physical-person or the
 * legal-entity branch, and the age is the only number, kept as text.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisViewInformations

/**
 * Every field defaults to null, so the primary constructor can also build a partial record by
 * naming only the codes that are known.
 */
data class CustomerSynthesisPromoData(
    val market: String? = null,
    val spart: String? = null,
    val spro: String? = null,
    val spart2: String? = null,
    val spro2: String? = null,
    val internalMarket: String? = null,
    val sjur: String? = null,
    val drel: String? = null,
    val casden: String? = null,
    val cna: String? = null,
    val bdy: String? = null,
    val stakes: String? = null,
    val assa: String? = null,
    val assh: String? = null,
    val cdd: String? = null,
    val cctx: String? = null,
    val cce: String? = null,
    val cca: String? = null,
    val ccts: String? = null,
    val cim: String? = null,
    val cpro: String? = null,
    val assv: String? = null,
    val cabo: String? = null
) {
    /**
     * Example: a view whose physical-person age is 42 and whose legal-entity branch is null gives
     * bdy "42", while spro, spro2, cna, stakes and cpro stay null.
     */
    constructor(customerData: CustomerSynthesisViewInformations?) : this(
        market = customerData?.marketingMarket?.code,
        spart = customerData?.physicalPersonalInformations?.relationnalSegmentationCode?.code,
        spro = customerData?.legalEntityInformations?.relationnalSegmentationCode?.code,
        spart2 = customerData?.physicalPersonalInformations?.internalPhysicalPersonMarketingSegmentation?.code,
        spro2 = customerData?.legalEntityInformations?.internalLegalEntityMarketingSegmentation?.code,
        internalMarket = customerData?.internalMicroMarketingMarket?.code,
        sjur = customerData?.legalSituation?.code,
        drel = customerData?.doubleRelation?.code,
        casden = customerData?.physicalPersonalInformations?.casdenAdherent?.code,
        cna = customerData?.legalEntityInformations?.nafN5?.code,
        bdy = customerData?.physicalPersonalInformations?.age?.toString(),
        stakes = customerData?.legalEntityInformations?.businessChallengeCode?.code,
        assa = customerData?.physicalPersonalInformations?.carInsuranceHolderType?.code,
        assh = customerData?.physicalPersonalInformations?.multiriskHomeInsuranceHolderType?.code,
        cdd = customerData?.physicalPersonalInformations?.currentBankAccountHolderType?.code,
        cctx = customerData?.physicalPersonalInformations?.workPersonalLoanHolderType?.code,
        cce = customerData?.physicalPersonalInformations?.studentLoanHolderType?.code,
        cca = customerData?.physicalPersonalInformations?.carPersonalLoanHolderType?.code,
        ccts = customerData?.physicalPersonalInformations?.cashPersonalLoanHolderType?.code,
        cim = customerData?.physicalPersonalInformations?.homeLoanHolderType?.code,
        cpro = customerData?.legalEntityInformations?.professionalLoanHolderType?.code,
        assv = customerData?.physicalPersonalInformations?.lifeInsuranceHolderType?.code,
        cabo = customerData?.internalMicroMarketingMarket?.code
    )
}
