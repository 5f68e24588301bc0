package unnamed

/**
 * Maps each eligibility request type to its relative endpoint path.
 */
val lifeInsuranceEligibilityEndpoints: Map<TextSource, String> = mapOf(
    LifeInsuranceEligibilityType.LIFE_INSURANCE_REQUEST_ELIGIBILITY to
            "/lifeInsurance/v1/lifeinsurances/eligibility",
)
