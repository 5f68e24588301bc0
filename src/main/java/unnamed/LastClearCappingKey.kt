package unnamed

/**
 * Enumeration representing the keys related to last clear capping configurations.
 *
 * @property paramKey The parameter key associated with the last clear capping configuration.
 */
enum class LastClearCappingKey(private val paramKey: String?): TextProvider {
    LAST_CLEAR_CAPPING("AutoPromo/LastClearCapping");

    /**
     * Returns the configuration path of the constant, "AutoPromo/LastClearCapping" for
     * LAST_CLEAR_CAPPING.
     */
    override fun getText(): String? {
        return paramKey
    }
}
