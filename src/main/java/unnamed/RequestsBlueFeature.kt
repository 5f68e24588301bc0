/*
 * Declares the requestsblue module's configuration: a feature-flag map with every flag off, three
 * navigation keys mapped to their activity classes, and five collect URL keys as technical
 * parameters. findRequestsBlueModule looks the same module up again by name in an app
 * configuration.
 */
package unnamed

import android.app.Activity

import fr.lantabex.pulsar.requestblue.ui.main.RequestsBlueMainActivity
import fr.lantabex.pulsar.requestblue.ui.subscriptionlist.RequestsBlueSubscriptionListActivity
import fr.lantabex.pulsar.requestblue.ui.uploaddocumentslist.RequestsBlueUploadDocumentsListActivity

/**
 * Each of the seven flags is declared false in this map.
 */
private val featureFlags = mapOf(
    RequestsBlueFeatureFlag.REQUESTS to false,
    RequestsBlueFeatureFlag.SIGNATURES to false,
    RequestsBlueFeatureFlag.UPLOADDOC to false,
    RequestsBlueFeatureFlag.NEW_UPLOAD_MODE to false,
    RequestsBlueFeatureFlag.IMMO_FILTER to false,
    RequestsBlueFeatureFlag.CONSO_FILTER to false,
    RequestsBlueFeatureFlag.COLLECT_EX_KOFAX_DOCUMENTS to false,
)
private val screenActivities: Map<NavigationKey, Class<out Activity>> = mapOf(
    NavigationKey.REQUESTS_MAIN to RequestsBlueMainActivity::class.java,
    NavigationKey.REQUESTS_SIGN_LIST to RequestsBlueSubscriptionListActivity::class.java,
    NavigationKey.REQUESTS_BLUE_UPLOAD_DOCUMENTS to RequestsBlueUploadDocumentsListActivity::class.java
)
private val collectUrlKeys = listOf(
    RequestsBlueUrlKey.SUBSCRIBE_CONSO_COLLECT_URL_KEY,
    RequestsBlueUrlKey.SUBSCRIBE_IMMO_COLLECT_URL_KEY,
    RequestsBlueUrlKey.SUBSCRIBE_REPRISE_PROPOSITION_URL_KEY,
    RequestsBlueUrlKey.SUBSCRIBE_REPRISE_SIGNATURE_URL_KEY,
    RequestsBlueUrlKey.COLLECT_URL_KEY
)
/**
 * The name must equal the literal that findRequestsBlueModule searches for, or the lookup fails.
 */
val requestsBlueFeature = ModuleConfiguration(
    name = "requestsblue",
    title = StringResources.fromResource(RequestsBlueStrings.MODULE_TITLE),
    featureMap = featureFlags,
    navigation = screenActivities,
    technicalParams = collectUrlKeys
)

/**
 * first throws NoSuchElementException when no module has this name, so the module has to be
 * present in modules before this is called.
 */
fun AppConfiguration.findRequestsBlueModule(): ModuleConfiguration = modules.first { module -> module.name == "requestsblue" }
