/*
 * Turns a terms response into TermsAndConditions, one per item of its data list, after passing
 * that list through requireNonNullWithField.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.TermsAndConditionResponseRootMeniga

object TermsMapper {
    fun mapTerms(
        dto: TermsAndConditionResponseRootMeniga
    ): List<TermsAndConditions> {
        return dto.data.requireNonNullWithField(
            "TermsAndConditionResponseRootMeniga data"
        ).map {
            TermsAndConditions(it)
        }
    }
}
