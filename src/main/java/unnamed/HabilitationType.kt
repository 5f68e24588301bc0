package unnamed

/**
 * Pairs a feature flag with the habilitation code the profile must list for it. A flag with no
 * pair here is not found by HabilitationChecker, and its caller falls back to its default.
 */
enum class HabilitationType(val alertFlag: AlertFlag, val code: String?) {
    INTRADAY(TradingSession.INTRADAY, "INTRADAY")
}
