/*
 * Three contract flags, usable wherever a SessionState is expected.
 */
package unnamed

enum class ContractFeature : SessionState {
    CONTRACT_INSURANCES_NO_LIFE,
    CURRENT_ACCOUNT,
    CONTRACT_EASYBALANCE_ELIGIBILITY;
}
