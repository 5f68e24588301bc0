package unnamed

/**
 * Switches of the insurances SDK module; title is the parameter key the configuration reads.
 */
enum class InsurancesFeature(private val paramKey: String) : Titled {
    DISPLAY_CONTACT_INSURER("Insurances/DisplayContactInsurer");

    override val title: String
        get() = paramKey
}
