/*
 * Presenter contract that pushes search queries through a subject and submits a chosen account.
 */
package unnamed

import io.reactivex.rxjava3.subjects.Subject

interface IntradaySettingsAccountsPresenterContract: ViewPresenter<ItemsView2> {

    val queryFlow: Subject<CharSequence>

    fun submit(account: IntradaySettingsItem)
}
