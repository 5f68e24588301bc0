package unnamed

/**
 * Session cache key of the realm authentication of one bank.
 */
data class BankRealmMapper(val idBank: Int) : SessionState
