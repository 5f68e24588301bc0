package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment.accountcreditlist

import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListActivity
import fr.lantabex.pulsar.transfer.ui.common.accountcreditlist.AccountCreditListContract
import unnamed.LazyValue
import unnamed.ThreadSafetyMode
import unnamed.TransferBlueAccountCreditListPresenter
import unnamed.lazyValue
import unnamed.scope

class TransferBlueAccountCreditListActivity : AccountCreditListActivity() {

    override fun getPresenter(): AccountCreditListContract = creditListLazy.value

    /**
     * The presenter is resolved from the scope once, on the first getPresenter call, and the same
     * instance is reused across threads.
     */
    private val creditListLazy: LazyValue<TransferBlueAccountCreditListPresenter> = lazyValue(ThreadSafetyMode.SYNCHRONIZED) {
        scope(this).get<TransferBlueAccountCreditListPresenter>()
    }
}
