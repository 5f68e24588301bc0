package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.accountcreditlist

import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListActivity
import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListContract
import unnamed.scope
import unnamed.SecurPassAccountCreditList

class TransferBlueAccountCreditListActivity : AccountCreditListActivity() {

    override val presenter: AccountCreditListContract get() = creditListLazy.value

    /**
     * The presenter is resolved from the scope once, on the first presenter read, and the same
     * instance is reused across threads.
     */
    private val creditListLazy: Lazy<SecurPassAccountCreditList> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get<SecurPassAccountCreditList>()
    }
}
