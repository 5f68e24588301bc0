package unnamed

enum class ParamKey3(
    override val paramKey: String?
) : TextProvider {

    /**
     * paramKey is nullable under TextProvider, but this entry always supplies one.
     */
    SDK_INSURANCE_CONTACT_URL_KEY("urlKeys/insuranceContactUrlKey");
}
