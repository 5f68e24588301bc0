/*
 * Builds one module configuration named "risk" in which every listed EcrFeatureFlag is switched
 * on, and exposes it with an ENABLE check on AppConfiguration.
 */
package unnamed

/**
 * Each listed flag maps to true.
 */
private val enabledFeatures = mapOf(
    EcrFeatureFlag.ENABLE to true,
    EcrFeatureFlag.COLLECT_LOGIN to true,
    EcrFeatureFlag.SECURPASS_ECR to true,
    EcrFeatureFlag.COLLECT_POST_AUTHENT to true,
    EcrFeatureFlag.COLLECT_PROFILE_EMAIL to true,
    EcrFeatureFlag.COLLECT_PROFILE_PHONE to true,
    EcrFeatureFlag.COLLECT_CARD_PIN to true,
    EcrFeatureFlag.COLLECT_CARD_LIMIT to true,
    EcrFeatureFlag.COLLECT_ADD_PAYEE to true,
    EcrFeatureFlag.COLLECT_TRANSACTION to true,
)

private val featureConfig: ModuleConfiguration =
    ModuleConfiguration(
        name = "risk",
        title = StringResources.of(R.string.risk_module_title),
        featureMap = enabledFeatures
    )

fun getConfig() = featureConfig

/**
 * Reads ENABLE from the receiving configuration, not from the map above.
 */
val AppConfiguration.isEnabled: Boolean
    get() = hasFeature(EcrFeatureFlag.ENABLE)
