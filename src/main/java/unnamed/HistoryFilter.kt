package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The accounts the operation trays history can be filtered on: the header, the "all accounts"
 * entry, then one section of accounts a bank.
 */
class HistoryFilter(
    private val accountsDataSource: AccountsDataSource,
) {
    /** Reference of the account last chosen in the filter, null while all accounts are shown. */
    var selectedReference: String? = null
        private set

    fun getAccounts(): Single<List<InputListener>> =
        accountsDataSource.getAccounts().map { accounts ->
            listOf(EmptyState6, EmptyState4) + accounts.groupBy { it.bankName }.map { (bank, bankAccounts) ->
                OperationTraysViewOrdersHistoryAccountSection(bank, bankAccounts.map { account ->
                    OperationTraysViewOrdersHistoryAccount(
                        title = account.contractLabel ?: account.productLabel.orEmpty(),
                        label = account.productLabel.orEmpty(),
                        reference = account.reference,
                        balance = account.balance?.amount ?: 0.0,
                        entityCode = account.entityCode
                    )
                })
            }
        }

    fun selectAccount(reference: String) {
        selectedReference = reference
    }
}
