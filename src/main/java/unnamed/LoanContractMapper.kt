package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.LoanSynthesisViewResponseBapi
import io.reactivex.rxjava3.functions.Function

object LoanContractMapper : Function<LoanSynthesisViewResponseBapi, LoanContract> {

    override fun apply(it: LoanSynthesisViewResponseBapi): LoanContract {
        // A null view or a null loanContract both reach requireNonNullWithField as null, reported
        // under "loanContract".
        return LoanContract(
            loanContract = RequireUtils.requireNonNullWithField(
                value = it.loanSynthesisView?.loanContract,
                fieldName = "loanContract"
            )
        )
    }
}
