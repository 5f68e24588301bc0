package unnamed

/**
 * Each entry is a SessionState value, one per account eligibility check.
 */
enum class AccountEligibilityFlag : SessionState {
    /**
     * This is used to know if the account is eligible for PTOP
     */
    ACCOUNT_PTOP_ELIGIBILITY,

    /**
     * This is used to know if the account is eligible for Easy Balance
     */
    ACCOUNT_EASYBALANCE_ELIGIBILITY,

    ACCOUNT_FORDEBITINGVIEW
}
