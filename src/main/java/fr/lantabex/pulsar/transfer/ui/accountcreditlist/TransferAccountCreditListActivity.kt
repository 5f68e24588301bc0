/*
 * Credit-account list screen that keeps all behaviour of the shared AccountCreditListActivity and
 * gets its presenter lazily through Koin injection.
 */
package fr.lantabex.pulsar.transfer.ui.accountcreditlist

import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListActivity
import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListContract
import org.koin.android.ext.android.inject

class TransferAccountCreditListActivity : AccountCreditListActivity() {

    override val presenter: AccountCreditListContract by inject()

}
