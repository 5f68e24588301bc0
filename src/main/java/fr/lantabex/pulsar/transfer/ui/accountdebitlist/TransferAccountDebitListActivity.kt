/*
 * Debit-account list screen built on AccountDebitListActivity, whose presenter is resolved lazily
 * from Koin on first access.
 */
package fr.lantabex.pulsar.transfer.ui.accountdebitlist

import fr.lantabex.pulsar.transfer.ui.common.accountdebitlist.AccountDebitListActivity
import org.koin.android.ext.android.inject
import unnamed.AccountDebitPresenterContract

class TransferAccountDebitListActivity : AccountDebitListActivity() {

    override val presenter: AccountDebitPresenterContract by inject()

}
