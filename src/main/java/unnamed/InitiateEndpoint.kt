package unnamed

enum class InitiateEndpoint : TextSource {
    INITIATE,
    ;

    /**
     * Defers to the TextSource default, so text may be null.
     */
    override val text: String?
        get() = super.text
}
