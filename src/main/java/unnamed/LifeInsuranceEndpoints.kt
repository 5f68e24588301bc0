/*
 * Two lookup tables map life insurance request types to REST paths, one for the person search and
 * one for the eligibility request.
 */
package unnamed

/**
 * Visible only within the module, while the eligibility table below is public.
 */
internal val lifeInsuranceEndpoints: Map<TextSource, String> = mapOf(
  LifeInsuranceType.LIFE_INSURANCES to "lifeInsuranceBPCE/v1/lifeInsurances/search/byPerson",
)

val lifeInsuranceEligibilityEndpoints: Map<TextSource, String> = mapOf(
    LifeInsuranceEligibilityType.LIFE_INSURANCE_REQUEST_ELIGIBILITY to
            "/lifeInsurance/v1/lifeinsurances/eligibility",
)
