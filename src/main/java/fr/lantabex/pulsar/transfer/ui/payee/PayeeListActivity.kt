/*
 * Payee list screen that reuses BasePayeeListActivity, supplying a Koin-injected
 * PayeeListPresenter as its creditor presenter and the TRANSFER_NEW_PAYEE navigation key.
 */
package fr.lantabex.pulsar.transfer.ui.payee

import fr.lantabex.pulsar.transfer.ui.common.payeelist.BasePayeeListActivity
import org.koin.android.ext.android.inject
import unnamed.CreditorListPresenter
import unnamed.NavigationKey
import unnamed.PayeeListPresenter

class PayeeListActivity : BasePayeeListActivity() {
    override val presenter: CreditorListPresenter by inject<PayeeListPresenter>()

    override val navigationKey: NavigationKey = NavigationKey.TRANSFER_NEW_PAYEE
}
