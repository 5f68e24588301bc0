/*
 * Reuses the shared debit-account list activity and supplies only its presenter, a
 * TransferDebitAccountPresenter resolved lazily from Koin and exposed as
 * AccountDebitPresenterContract.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.accountdebitlist

import fr.lantabex.pulsar.transfer.ui.common.accountdebitlist.AccountDebitListActivity
import org.koin.android.ext.android.inject
import unnamed.AccountDebitPresenterContract
import unnamed.TransferDebitAccountPresenter

internal class TransferBlueAccountDebitListActivity : AccountDebitListActivity() {

    override val presenter: AccountDebitPresenterContract by inject<TransferDebitAccountPresenter>()
}
