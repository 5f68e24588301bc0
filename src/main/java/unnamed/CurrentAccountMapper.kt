package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.ReadAccountSynthesisViewResponseBapi
import io.reactivex.rxjava3.functions.Function

object CurrentAccountMapper : Function<ReadAccountSynthesisViewResponseBapi, CurrentAccount> {
    override fun apply(it: ReadAccountSynthesisViewResponseBapi): CurrentAccount {
        // A null view or a null currentAccount both reach requireNonNullWithField as null,
        // reported under "currentAccount".
        return CurrentAccount(
            currentAccount = RequireUtils.requireNonNullWithField(it.accountSynthesisView?.currentAccount, "currentAccount")
        )
    }
}
