package unnamed

/**
 * Route key of the life-insurance list (lifeInsuranceEndpoints gives its path).
 */
enum class LifeInsuranceType : TextSource {
    LIFE_INSURANCES,
}
