/*
 * Supplies the shared payee update screen with its presenter, injected through Koin as a
 * PayeeUpdateViewModel and exposed as PhoneInputView.
 */
package fr.lantabex.pulsar.transfer.ui.payeeupdate

import fr.lantabex.pulsar.transfer.ui.common.payeeupdate.PayeeUpdateActivity
import org.koin.android.ext.android.inject
import unnamed.PayeeUpdateViewModel
import unnamed.PhoneInputView

internal class TransferPayeeUpdateActivity : PayeeUpdateActivity() {

    override val presenter: PhoneInputView by inject<PayeeUpdateViewModel>()
}
