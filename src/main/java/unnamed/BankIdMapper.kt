package unnamed

/**
 * Session cache key of the DSP2 accounts authentication of one bank.
 */
data class BankIdMapper(val bankId: Int) : SessionState
