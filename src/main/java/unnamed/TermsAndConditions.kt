package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.TermsAndConditionResponseMeniga
import fr.lantabex.pulsar.comm.meniga.model.aggregation.TermsAndConditionsTypeMeniga

/**
 * One terms and conditions document of the aggregation service: its type (name and id) and the
 * user's acceptance state as the service writes it.
 */
class TermsAndConditions(dto: TermsAndConditionResponseMeniga) {
    val termsAndConditionsType: TermsAndConditionsTypeMeniga? = dto.termsAndConditionsType
    val termsAndConditionsState: String? = dto.termsAndConditionsState
}
