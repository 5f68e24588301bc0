/*
 * Loads one loan for the details screen through two chained requests and feeds the results to the
 * view. The account lookup by coreId becomes a LoanInformation, which is shown at once with no
 * borrowed amount. The loan contract request then fills amountBorrowed. On success, the header is
 * shown again and the detail rows are published. An error in either request goes to
 * view.showError.
 */
package fr.lantabex.pulsar.accounts.ui.product.loan

import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.ContractAccountsRepository
import unnamed.ContractSynthesisRepository
import unnamed.DateFormats
import unnamed.LoanInput
import unnamed.Message
import unnamed.PercentFormatter
import unnamed.PersonalLoan
import unnamed.AccountSubFamilyType
import unnamed.SchedulerProvider
import unnamed.StateSource2
import unnamed.StringResources
import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailItem.Detail
import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailItem.Section
import java.time.LocalDate

internal class LoanDetailsPresenter(
    scheduler: SchedulerProvider,
    private val synthesisRepository: ContractAccountsRepository,
    private val contractSynthesisRepository: ContractSynthesisRepository,
    private val loanInput: LoanInput,
    private val tagManager: AnalyticsTagger
) : BasePresenter<LoanDetailsView>(scheduler), StateSource2 {

    override fun start() {
        super.start()

        // The page-load tag is sent on every start, before any data request and whether or not it
        // succeeds.
        trackPageLoad()

        val single = synthesisRepository
            .getAccountByCoreId(loanInput.coreId)
            .map {
                LoanInformation(
                    title = it.contractLabel.orEmpty(),
                    subtitle = applyReference(it.bankName, it.reference),
                    amountDue = it.balance.toDisplayAmount(R.color.amount_due) ?: emptyDisplayAmount(),
                    amountBorrowed = null,
                    date = it.subscriptionDate
                )
            }
            .doOnSuccess {
                // doOnSuccess runs before flatMap, so the header appears even if the contract
                // request later fails.
                view.showInformation(it)
            }
            .flatMap { information ->
                contractSynthesisRepository.getLoanContract(loanInput.coreId)
                    .map { Pair(information.copy(amountBorrowed = it.amountBorrowed?.formatted()), it) }
            }

        subscribe(
            single,
            { (information, loan) ->
                view.showInformation(information)
                // information.date is the account's subscription date, carried through the pair so
                // publishDetails can turn it into a row.
                publishDetails(loan, information.date)
            },
            {
                view.showError(it)
            }
        )
    }

    private fun trackPageLoad() {
        tagManager.tag(
            "comptes_application_Pageload_credit_detail",
            "typeDeCompte" to when (loanInput.subFamilyType) {
                AccountSubFamilyType.CREDIT_IMMOBILIER -> "credit immobilier"
                else -> "credit consommation"
            }
        )
    }

    private fun applyReference(bank: Message, reference: String): Message =
        when {
            // For reference "123" the subtitle is the loan_details_bank_with_reference format
            // filled with "123" and the bank message; an empty reference leaves just the bank.
            reference.isNotEmpty() -> StringResources.format(R.string.loan_details_bank_with_reference, StringResources.fromText(reference), bank)
            else -> bank
        }

    private fun publishDetails(loan: PersonalLoan, subscriptionDate: LocalDate?) {
        // listOfNotNull drops the subscription-date row when the date is null, so the contract
        // section then starts with the last due date. The order of this list is the on-screen
        // order.
        val details = listOfNotNull(
            Section(R.string.loan_details_contract_section),
            subscriptionDate?.let {
                Detail(
                    R.string.loan_details_subscription_date,
                    StringResources.fromText(it.format(DateFormats.DAY_MONTH_YEAR_WITH_SLASHES))
                )
            },
            Detail(
                R.string.loan_details_last_due_date,
                StringResources.fromText(loan.lastDueDate.format(DateFormats.DAY_MONTH_YEAR_WITH_SLASHES))
            ),
            Detail(R.string.loan_details_direct_debit_account, StringResources.fromText(loan.directDebitAccount)),
            Section(R.string.loan_details_repayment_section),
            Detail(
                R.string.loan_details_duration,
                StringResources.format(R.string.loan_details_duration_value, loan.duration.toString())
            ),
            Detail(R.string.loan_details_nominal_rate, StringResources.fromText(PercentFormatter.formatRate(loan.nominalRate))),
            Detail(R.string.loan_details_periodicity, StringResources.fromText(formatPeriodicity(loan.periodicityType))),
            Detail(
                R.string.loan_details_next_due_date,
                StringResources.fromText(loan.nextDueDate.format(DateFormats.DAY_MONTH_YEAR_WITH_SLASHES))
            ),
            Detail(R.string.loan_details_next_due_amount, StringResources.fromText(loan.nextDueAmount.formatted()))
        )

        // This runs only after both requests succeed, so no rows are shown when either fails.
        view.showDetails(details)
    }
}
