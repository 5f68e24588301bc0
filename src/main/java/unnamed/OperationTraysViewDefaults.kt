package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.ui.home.OperationTraysViewActivity

/**
 * Every section starts hidden.
 */
private val sectionVisibility = mapOf(
    OperationTraysViewSection.DETAIL_INFORMATIONS to false,
    OperationTraysViewSection.DETAIL_VALIDATORS to false,
    OperationTraysViewSection.DETAIL_DEPOSITARY to false,
    OperationTraysViewSection.HISTORY to false,
    OperationTraysViewSection.DETAIL_ERRORS to false,
    OperationTraysViewSection.DETAIL_ERRORS_DISPLAY_MOTIF to false,
    OperationTraysViewSection.PARTIAL_VALIDATION to false,
)

private val activityRoutes = mapOf(
    NavigationKey.OPERATION_TRAYS_VIEW_MAIN to OperationTraysViewActivity::class.java
)

/**
 * The label string is read once, when this top-level value is first initialised.
 */
val operationTraysViewModuleConfig = ModuleConfiguration(
    module = "operationTraysView",
    moduleLabel = getString(R.string.operation_trays_view_label),
    moduleSectionsVisibility = sectionVisibility,
    moduleActivities = activityRoutes
)
