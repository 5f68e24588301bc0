/*
 * Turns an account synthesis view response into a RibIban, passing the current account, which is
 * null if the view or the account is missing, through requireNonNullWithField under the name
 * "currentAccount".
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.ReadAccountSynthesisViewResponseBapi
import io.reactivex.rxjava3.functions.Function

object CurrentAccountMapper : Function<ReadAccountSynthesisViewResponseBapi, RibIban> {
    override fun apply(it: ReadAccountSynthesisViewResponseBapi): RibIban {
        return RibIban(
            dto = it.accountSynthesisView?.currentAccount.requireNonNullWithField("currentAccount")
        )
    }
}
