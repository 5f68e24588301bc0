package unnamed

import fr.lantabex.pulsar.comm.bapi.model.debiting.IncomeDebitingsSearchByAccountItemBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single

class IncomeDebitingRepository(private val apiFacade: IncomeDebitingsResource) {

    private fun toDomainModels(items: List<IncomeDebitingsSearchByAccountItemBapi>?): List<IncomeDebiting> =
        items.orEmpty().map { incomeDebitingBapi ->
            val identity =
                incomeDebitingBapi.identity.requireNonNullWithField("incomeDebitingBapi.identity")
            IncomeDebiting(
                identity.label,
                identity.dueDate,
                Amount.fromDtoOrNull(identity.amount),
                OperationStatus.findByCode(identity.incomeDebitingStatusType?.code.orEmpty())
            )
        }

    fun getIncomeDebitings(accountId: String, statusType: OperationStatus):
        Single<List<IncomeDebiting>> = apiFacade.getIncomeDebitings(accountId, statusType.code)
            .map {
                // A null items list throws NullPointerException here, unlike the V2 path, where a
                // null list maps to an empty result.
                toDomainModels(it.items!!)
            }

    fun getIncomeDebitingsByAccount(accountId: String, statusType: OperationStatus):
        Single<List<IncomeDebiting>> = apiFacade.getIncomeDebitingsV2(accountId, statusType.code)
            .map {
                // The filter tests containment, not equality. An item with account id "123" passes
                // for accountId "FR123", and a null id becomes "", which every accountId contains.
                toDomainModels(it.items?.filter { incomeDebitingBapi ->
                    accountId.contains(incomeDebitingBapi.identity?.accountId?.value.orEmpty())
                })
            }
}
