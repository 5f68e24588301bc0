/*
 * Holds a list of contracts, empty by default, as immutable data.
 */
package unnamed

data class ContractListModel(
    val contracts: List<Contract> = emptyList()
) {
    override fun toString(): String = "RequestsBlueSubscriptionListModel(contracts=$contracts)"
}
