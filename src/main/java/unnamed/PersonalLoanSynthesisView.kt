/*
 * A flat model of a personal-loan synthesis, built from the nested API response, in which every
 * level may be null.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.personalloanpurchase.PersonalLoanSynthesisViewResponseBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class PersonalLoanSynthesisView(
    val identification: String,
    val personalLoanType: PersonalLoanType,
    val amountBorrowed: Amount?,
    val loanDurationInMonths: Int?,
    val monthlyPayment: Amount?
) {

    constructor(personalLoanSynthesisView: PersonalLoanSynthesisViewResponseBapi) : this(
        identification = personalLoanSynthesisView.personalLoanSynthesisViewBapi?.identification?.personalLoanSynthesisViewId?.coreId
            ?: "",
        personalLoanType = PersonalLoanType.fromCode(
            personalLoanSynthesisView.personalLoanSynthesisViewBapi?.personalLoanFolderCharacteristics?.personalLoanType?.code
        ),
        amountBorrowed = Amount(
            personalLoanSynthesisView.personalLoanSynthesisViewBapi?.proposalCharacteristics?.amountBorrowed?.value.toDoubleOrZero()
        ),
        loanDurationInMonths = personalLoanSynthesisView.personalLoanSynthesisViewBapi?.proposalCharacteristics?.loanDuration,
        monthlyPayment = personalLoanSynthesisView.personalLoanSynthesisViewBapi?.proposalCharacteristics?.monthlyPayment?.value?.let { Amount(it.toDouble()) }
    )
}
