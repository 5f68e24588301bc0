/*
 * One-constant enum that can be used wherever a TextSource is expected.
 */
package unnamed

enum class LifeInsuranceEligibilityType: TextSource {
    LIFE_INSURANCE_REQUEST_ELIGIBILITY;
}
