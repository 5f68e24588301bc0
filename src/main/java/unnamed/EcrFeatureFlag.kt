/*
 * Lists ECR feature flags, each tied to a slash-separated parameter key that it exposes as its
 * Titled title.
 */
package unnamed

enum class EcrFeatureFlag(
    private val paramKey: String,
) : Titled {
    ENABLE("Ecr/DeviceAnalysis"),
    SECURPASS_ECR("Ecr/SecurPassEcr"),
    COLLECT_LOGIN("Ecr/CollectLogin"),
    COLLECT_POST_AUTHENT("Ecr/CollectPostAuthent"),
    COLLECT_PROFILE_EMAIL("Ecr/CollectProfileEmail"),
    COLLECT_PROFILE_PHONE("Ecr/CollectProfilePhone"),
    COLLECT_CARD_PIN("Ecr/CollectCardPin"),
    COLLECT_CARD_LIMIT("Ecr/CollectCardLimit"),
    COLLECT_ADD_PAYEE("Ecr/CollectAddPayee"),
    COLLECT_TRANSACTION("Ecr/CollectTransaction"),
    ;

    /**
     * The title is the raw parameter key, so ENABLE yields Ecr/DeviceAnalysis rather than a
     * display label.
     */
    override val title: String
        get() = paramKey
}
