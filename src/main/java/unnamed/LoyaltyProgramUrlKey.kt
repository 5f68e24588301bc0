package unnamed

/**
 * Clés de paramètres des URL du programme de fidélité.
 */
internal enum class LoyaltyProgramUrlKey(private val paramKey: String?): TextProvider {
    VERYPOP_URL_KEY("urlKeys/loyaltyProgramVeryPopUrlKey"),
    PLANETEPARAINAGE_URL_KEY("urlKeys/loyaltyProgramPlaneteParrainageUrlKey"),
    ;

    /**
     * Returns the parameter path, not a resolved URL. The type allows null.
     */
    override fun getText(): String? = paramKey
}
