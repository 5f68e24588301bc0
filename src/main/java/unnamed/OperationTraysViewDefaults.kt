/*
 * Builds the default ModuleConfiguration for the operation trays view: every listed section flag
 * starts false, and the main navigation key opens OperationTraysViewActivity.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.ui.home.OperationTraysViewActivity

private val sectionVisibility = mapOf(
    OperationSection.DETAIL_INFORMATIONS to false,
    OperationSection.DETAIL_VALIDATORS to false,
    OperationSection.DETAIL_DEPOSITARY to false,
    OperationSection.HISTORY to false,
    OperationSection.DETAIL_ERRORS to false,
    OperationSection.DETAIL_ERRORS_DISPLAY_MOTIF to false,
    OperationSection.PARTIAL_VALIDATION to false,
)

private val activityRoutes = mapOf(
    NavigationKey.OPERATION_TRAYS_VIEW_MAIN to OperationTraysViewActivity::class.java
)

/**
 * The title is resolved through getString when this top-level property is first initialized.
 */
val operationTraysViewDefaults = ModuleConfiguration(
    name = "operationTraysView",
    title = getString(R.string.operation_trays_view_label),
    featureMap = sectionVisibility,
    navigation = activityRoutes
)
