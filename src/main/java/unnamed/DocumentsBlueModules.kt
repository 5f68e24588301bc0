package unnamed

import fr.lantabex.pulsar.documentsblue.ui.digitaldocuments.DigitalDocumentsActivity
import fr.lantabex.pulsar.documentsblue.ui.eula.DocumentsBlueEulaActivity
import fr.lantabex.pulsar.documentsblue.ui.hub.DocumentHubActivity
import fr.lantabex.pulsar.documentsblue.ui.ribiban.RibIbanBlueActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Every feature of this module starts disabled.
 */
private val enabledFeatures = mapOf(
    FeatureFlag.DOCUMENTBLUE_ENROLL to false,
    FeatureFlag.PROFILE_FEATURE_EMAIL to false,
    FeatureFlag.RIB_IBAN to false,
    FeatureFlag.RIB_IBAN_SEARCH to false,
    FeatureFlag.DIGITAL_SAFE to false,
    FeatureFlag.DIGITAL_DOCUMENTS to false,
    FeatureFlag.UPLOAD_DOCUMENTS to false,
    FeatureFlag.SUBSCRIPTION_MANAGEMENT_ENABLED to false
)

/**
 * Routes not listed here have no activity in this module.
 */
private val activityByRoute: Map<ModuleRoute, Class<out BaseActivity>> = mapOf(
    ModuleRoute.DOCS_MAIN to DocumentHubActivity::class.java,
    ModuleRoute.DOCS_IBAN_LIST to RibIbanBlueActivity::class.java,
    ModuleRoute.DOCS_E_DOCS_ENROLMENT to DocumentsBlueEulaActivity::class.java,
    ModuleRoute.DOCS_DIGITAL to DigitalDocumentsActivity::class.java
)

private val documentUrlKeys = listOf(
    DocumentUrlKey.DOCUMENT_CFN_URL_KEY,
    DocumentUrlKey.DOCUMENT_ENROLMENT_CGU_URL_KEY,
    DocumentUrlKey.DOCUMENT_MDE_URL_KEY
)

/**
 * This name must equal the string searched in findDocumentsBlueModule.
 */
val documentsBlueModule =
    ModuleConfiguration(
        "documentsblue",
        ResourceTexts.of(DocumentsStrings.moduleTitle),
        enabledFeatures,
        activityByRoute,
        documentUrlKeys
    )

/**
 * Find the DocumentsBlueModule module
 */
fun AppConfiguration.findDocumentsBlueModule(): ModuleConfiguration {
    // Throws NoSuchElementException when no module has this name; if several do, the first wins.
    return modules.first { module -> module.name == "documentsblue" }
}
