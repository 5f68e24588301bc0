/*
 * Supplies the payee creation screen's presenter by injecting a PayeeNewViewModel through Koin and
 * returning it from the overridden property.
 */
package fr.lantabex.pulsar.transfer.ui.newpayee

import fr.lantabex.pulsar.transfer.ui.common.payeenew.PayeeNewActivity
import org.koin.android.ext.android.inject
import unnamed.PayeeNewViewModel

/**
 * Activity allowing user to create a transfer payee.
 */
internal class TransferNewPayeeActivity : PayeeNewActivity() {

    private val newPayeeViewModel by inject<PayeeNewViewModel>()

    override val presenter: PayeeNewViewModel get() = newPayeeViewModel
}
