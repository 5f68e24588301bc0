/*
 * Turns a loan synthesis view response into a PersonalLoan, passing the loan contract, which is
 * null if the view or the contract is missing, through requireNonNullWithField under the name
 * "loanContract".
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.LoanSynthesisViewResponseBapi
import io.reactivex.rxjava3.functions.Function

object LoanContractMapper : Function<LoanSynthesisViewResponseBapi, PersonalLoan> {

    override fun apply(it: LoanSynthesisViewResponseBapi): PersonalLoan {
        return PersonalLoan(
            dto = it.loanSynthesisView?.loanContract.requireNonNullWithField(
                missingField = "loanContract"
            )
        )
    }
}
