package unnamed

/**
 * Session cache keys of the WAPI (Blue) resources: device nonces, e-document contract and
 * eligibility, the user's e-mail, insurance simulations.
 */
enum class WapiCacheKey : SessionState {
    NONCES,
    BLUE_EDOC_CONTRACT,
    BLUE_EDOC_ELIGIBILITY,
    USER_EMAIL,
    BLUE_INSURANCE_SIMULATION
}
