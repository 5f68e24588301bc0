/*
 * A download event that carries one chosen ErrorRecoveryAction.
 */
package unnamed

internal data class ProcessResultLeaveEffect(val choice: ErrorRecoveryAction) : DownloadEvent
