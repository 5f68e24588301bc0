/*
 * Source of debit-account view items and accounts, plain or refreshed, as Singles.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

interface AccountsDataSource {

    fun getItems(): Single<List<AccountForDebitingView>>
    fun getAccounts(): Single<List<Account>>
    fun getRefreshedAccounts(): Single<List<Account>>
}
