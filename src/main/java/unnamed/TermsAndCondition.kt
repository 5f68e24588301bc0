/*
 * Holds terms and conditions data with every field optional, and can be built from a Meniga
 * response object.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.aggregation.TermsAndConditionResponseMeniga

data class TermsAndCondition(
  val creationDate: String? = null,
  val content: String? = null,
  val culture: String? = null,
  val termsAndConditionsType: TermsAndConditionsType? = null,
  val acceptanceRequired: Boolean? = null,
  val termsAndConditionsState: String? = null,
  val modifiedAt: String? = null
){
  /**
   * Copies each field from dto as is, except the type, which is wrapped in a new
   * TermsAndConditionsType, so that field is never null when built this way.
   */
  constructor(dto: TermsAndConditionResponseMeniga) : this(
    creationDate = dto.creationDate,
    content = dto.content,
    culture = dto.culture,
    termsAndConditionsType = TermsAndConditionsType(dto.termsAndConditionsType),
    acceptanceRequired = dto.acceptanceRequired,
    termsAndConditionsState = dto.termsAndConditionsState,
    modifiedAt = dto.modifiedAt
  )
}
