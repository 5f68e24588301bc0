/*
 * Turns the stored history filters into display messages. The secondary constructor is the usual
 * path from OperationTraysViewHistoryFilters, and the primary one takes values that are already
 * resolved.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewHistoryFilters

data class HistoryFilterModel(
    val accountFiltered: Message,
    val typeFiltered: Message,
    val statusFiltered: Message,
    val isAccountFilterEnabled: Boolean
) {
    constructor(operationTraysViewHistoryFilters: OperationTraysViewHistoryFilters) : this(
        operationTraysViewHistoryFilters.accountFilter?.accountLabel?.let { StringResources.fromText(it) }
            ?: StringResources.fromId(StringResourceIds.accountFilterDefault),
        StringResources.fromId(operationTraysViewHistoryFilters.typeFilter.typeName),
        StringResources.fromId(operationTraysViewHistoryFilters.statusFilter.statusName),
        !operationTraysViewHistoryFilters.typeFilter.isBeneficiaryAddition
    )

    override fun toString(): String =
        "OperationTraysViewHistoryFilterModel(accountFiltered=$accountFiltered, typeFiltered=$typeFiltered, " +
            "statusFiltered=$statusFiltered, isAccountFilterEnabled=$isAccountFilterEnabled)"
}
