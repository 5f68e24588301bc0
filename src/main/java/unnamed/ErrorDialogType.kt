/*
 * Error dialog variants held as string resource ids for title, message and optional action; all
 * three share one message, and only ACTIVATE_ADVANCED has an action, the others passing null.
 */
package unnamed

enum class ErrorDialogType(
    val title: Int,
    val message: Int,
    val action: Int? = null
) {
    MAINTENANCE(
        title = StringResources.maintenanceTitle,
        message = StringResources.errorDialogMessage,
        action = null
    ),
    TECHNICAL_ISSUE(
        title = StringResources.technicalIssueTitle,
        message = StringResources.errorDialogMessage,
        action = null
    ),
    ACTIVATE_ADVANCED(
        title = StringResources.activateAdvancedTitle,
        message = StringResources.errorDialogMessage,
        action = StringResources.activateAdvancedAction
    )
}
