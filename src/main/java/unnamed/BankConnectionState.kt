/*
 * Either one connected bank, with its account list and optional last-sync and error messages, or
 * Empty.
 */
package unnamed

sealed interface BankConnectionState {

    data class BankConnection(
        val bankName: Message,
        val aggregationRealmId: Int,
        val accounts: List<String>,
        val lastSync: Message?,
        val syncError: Message?
    ) : BankConnectionState

    object Empty : BankConnectionState
}
