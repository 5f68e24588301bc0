package unnamed

/**
 * What the digital parameters may change in the configuration; none has a parameter key.
 */
enum class DigitalFeature : Titled {
    ACTIVATION,
    FEATURE_FLIPPING,
    CUSTOM_PARSERS,
    BANK_LIST,
    URLS,
    TECHNICAL_PARAMETERS;

    override val title: String? get() = null
}
