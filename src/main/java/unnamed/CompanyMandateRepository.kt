package unnamed

import fr.lantabex.pulsar.comm.bapi.model.CoreId

/**
 * Lookups take a String id; consent and opposition take a CoreId.
 */
interface CompanyMandateRepository {

    val mandateTypes: ok8<List<CoreMandateItem>>

    val mandates: ok8<Pair<Boolean, List<CompanyMandate>>>

    fun getCompanyMandate(companyMandateId: String): ok8<CompanyMandate>

    fun createMandate(companyMandateCreate: CompanyMandateCreate): ok8<Mandate2>

    fun getMandateDetails(mandateId: String): ok8<Mandate2>

    fun giveConsent(companyMandateId: CoreId, consentmentMandateType: ValidationMode): lm1

    fun giveOpposition(companyMandateId: CoreId, oppositionMandateType: OppositionMandateType): lm1
}
