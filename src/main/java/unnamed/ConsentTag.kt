package unnamed

/**
 * Represents the list of available consent tags.
 *
 * @property tagName name of the tag
 */
enum class ConsentTag(val tagName: String) {
    /**
     * Cookie consent tag
     */
    COOKIE_CONSENT("consentAssistPerso"),

    /**
     * SecurPass consent tag
     */
    SECURPASS("topSecurpass"),

    /**
     * ID not memorized consent tag
     */
    ID_NOT_MEMORIZED("notMemorizedId");
}
