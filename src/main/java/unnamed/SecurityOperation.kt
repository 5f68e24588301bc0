/*
 * Closed set of security operations: seven parameterless actions as singleton objects, plus a
 * useful-numbers case holding a URL and an account case holding an Int title and a URL. A when
 * over it can be exhaustive without else.
 */
package unnamed

sealed interface SecurityOperation {
    object ConfirmOperation : SecurityOperation
    object CancelOperation : SecurityOperation
    object ReviewOperation : SecurityOperation
    object SignOperation : SecurityOperation
    object RejectOperation: SecurityOperation
    object ApproveOperation: SecurityOperation
    object ArchiveOperation : SecurityOperation
    data class UsefulNumbers(val url: String) : SecurityOperation
    data class SecurityAccountOperation(val title: Int, val url: String) : SecurityOperation
}
