package unnamed

import org.koin.core.module.Module

/**
 * Module configuration of the digital parameters, with every [DigitalFeatureKey] enabled
 **/
private val preferences = ModuleConfiguration(
    "digital_parameters",
    TextKeys.digitalParametersTitle.toTextHolder(),
    DigitalFeatureKey.values().associate { permission -> permission to true },
    emptyMap()
)

/**
 * Returns the same shared instance on every call, built once when the file loads.
 */
fun getDigitalParameters(): ModuleConfiguration {
    return preferences
}

fun AppConfiguration.isActivationEnabled(): Boolean {
    return hasFeature(DigitalFeatureKey.ACTIVATION)
}

fun AppConfiguration.isFeatureFlippingEnabled(): Boolean {
    return hasFeature(DigitalFeatureKey.FEATURE_FLIPPING)
}
