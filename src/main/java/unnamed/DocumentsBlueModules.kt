/*
 * Declares the "documentsblue" module configuration: its title, feature flags, the activity for
 * each navigation route and the document URL keys it needs. An extension then looks that module up
 * by the same name in the app configuration.
 */
package unnamed

import fr.lantabex.pulsar.documentsblue.ui.digitaldocuments.DigitalDocumentsActivity
import fr.lantabex.pulsar.documentsblue.ui.eula.DocumentsBlueEulaActivity
import fr.lantabex.pulsar.documentsblue.ui.hub.DocumentHubActivity
import fr.lantabex.pulsar.documentsblue.ui.ribiban.RibIbanBlueActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Every listed feature starts switched off in this module's configuration.
 */
private val enabledFeatures = mapOf(
    BlueFeature.DOCUMENTBLUE_ENROLL to false,
    BlueFeature.PROFILE_FEATURE_EMAIL to false,
    BlueFeature.RIB_IBAN to false,
    BlueFeature.RIB_IBAN_SEARCH to false,
    BlueFeature.DIGITAL_SAFE to false,
    BlueFeature.DIGITAL_DOCUMENTS to false,
    BlueFeature.UPLOAD_DOCUMENTS to false,
    BlueFeature.SUBSCRIPTION_MANAGEMENT_ENABLED to false
)

/**
 * Each navigation key opens the mapped activity class, for example DOCS_MAIN opens the document
 * hub.
 */
private val activityByRoute: Map<NavigationKey, Class<out BaseActivity>> = mapOf(
    NavigationKey.DOCS_MAIN to DocumentHubActivity::class.java,
    NavigationKey.DOCS_IBAN_LIST to RibIbanBlueActivity::class.java,
    NavigationKey.DOCS_E_DOCS_ENROLMENT to DocumentsBlueEulaActivity::class.java,
    NavigationKey.DOCS_DIGITAL to DigitalDocumentsActivity::class.java
)

private val documentUrlKeys = listOf(
    DocumentUrlKey.DOCUMENT_CFN_URL_KEY,
    DocumentUrlKey.DOCUMENT_ENROLMENT_CGU_URL_KEY,
    DocumentUrlKey.DOCUMENT_MDE_URL_KEY
)

val documentsBlueModule =
    ModuleConfiguration(
        "documentsblue",
        StringResources.of(DocumentsStrings.moduleTitle),
        enabledFeatures,
        activityByRoute,
        documentUrlKeys
    )

/**
 * Find the DocumentsBlueModule module
 */
fun AppConfiguration.findDocumentsBlueModule(): ModuleConfiguration {
    // first throws NoSuchElementException when no module carries this name, so the name must match
    // the one given at module creation.
    return modules.first { module -> module.name == "documentsblue" }
}
