package unnamed

/**
 * The flag filter of the transaction history: every transaction, the flagged ones or the others.
 */
enum class Flag(val stringResId: Int) {
    ALL(R.string.flag_filter_all),
    FLAGGED(R.string.flag_filter_flagged),
    NOT_FLAGGED(R.string.flag_filter_not_flagged)
}
