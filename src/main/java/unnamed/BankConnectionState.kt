package unnamed

sealed interface BankConnectionState {

    data class BankConnection(
        val bankName: AbstractUtilityHolder,
        val aggregationRealmId: Int,
        val accounts: List<String>,
        val lastSync: AbstractUtilityHolder?,
        val syncError: AbstractUtilityHolder?
    ) : BankConnectionState

    /**
     * Carries no data; the alternative to a BankConnection.
     */
    object Empty : BankConnectionState
}
