/*
 * Declares the insurances module: one feature flag set to off, no activity routes, and one
 * technical URL key. findInsurancesSdk looks the module up by name.
 */
package unnamed

import android.app.Activity

private val featureFlags: Map<InsurancesFeature, Boolean> = mapOf(
    InsurancesFeature.DISPLAY_CONTACT_INSURER to false
)

private val activityClasses: Map<NavigationKey, Class<out Activity>> = mapOf()

private val urlKeys: List<InsurancesUrlKey> = listOf(
    InsurancesUrlKey.SDK_INSURANCE_CONTACT_URL_KEY
)

val insurancesSdk = ModuleConfiguration(
    name = "insurances-sdk",
    title = StringResources.of(InsurancesStrings.moduleName),
    featureMap = featureFlags,
    navigation = activityClasses,
    technicalParams = urlKeys
)

/**
 * first throws NoSuchElementException unless a registered module carries exactly the name given in
 * insurancesSdk.
 */
fun AppConfiguration.findInsurancesSdk() = modules().first { it.name == "insurances-sdk" }
