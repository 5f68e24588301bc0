/*
 * Builds one shared module configuration with every DigitalFeature switched on, and adds
 * AppConfiguration checks for the activation and feature-flipping features.
 */
package unnamed

import org.koin.core.module.Module

/**
 * Module configuration of the digital parameters, with every [DigitalFeature] enabled
 **/
private val preferences = ModuleConfiguration(
    "digital_parameters",
    stringResourceOf(TextKeys.digitalParametersTitle),
    DigitalFeature.values().associate { permission -> permission to true },
    emptyMap()
)

fun getDigitalParameters(): ModuleConfiguration {
    // Returns the same instance on every call.
    return preferences
}

fun AppConfiguration.isActivationEnabled(): Boolean {
    return hasFeature(DigitalFeature.ACTIVATION)
}

fun AppConfiguration.isFeatureFlippingEnabled(): Boolean {
    return hasFeature(DigitalFeature.FEATURE_FLIPPING)
}
