package unnamed

/**
 * The intraday filters the user has chosen: the account (id and label) and the currency label,
 * each null when not filtered.
 */
data class UserPreferencesSummary(
    val accountId: String?,
    val accountLabel: String?,
    val currencyLabel: String?
)
