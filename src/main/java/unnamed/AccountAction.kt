/*
 * Closed set of actions tied to an account; every variant is a data class carrying the account id,
 * so a `when` over the sealed type can be exhaustive and equality compares all fields. Variants
 * add only what their target needs, such as a nullable title, a contract id, an entity code or
 * dialog content.
 */
package unnamed

sealed class AccountAction {
    /**
     * Every variant overrides this, so any AccountAction yields its id without a cast.
     */
    abstract val id: String

    data class None(override val id: String) : AccountAction()

    data class OpenAccountDetails(override val id: String) : AccountAction()

    data class CurrencyAccount(
        override val id: String
    ) : AccountAction()

    data class OpenFinancialInvestmentWebview(
        override val id: String,
        val title: String?
    ) : AccountAction()

    data class OpenFundingAccountDetails(
        override val id: String,
        val title: String?
    ) : AccountAction()

    data class OpenBpceFactor(
        override val id: String,
        val title: String?
    ) : AccountAction()

    data class OpenBPCEPersonalLoanWebview(
        override val id: String
    ) : AccountAction()

    /**
     * Needs a non-null contract id besides the id; only the title may be null.
     */
    data class OpenRevolvingCreditWebview(
        override val id: String,
        val contractId: String,
        val title: String?
    ) : AccountAction()

    data class OpenNativeMortgage(
        override val id: String,
        val entityCode: String
    ) : AccountAction()

    data class OpenNativePersonalLoan(
        override val id: String
    ) : AccountAction()

    data class OpenMortgageWebview(
        override val id: String,
        val entityCode: String,
        val title: String?
    ) : AccountAction()

    /**
     * Carries the dialog's message options, not a title.
     */
    data class ShowCurrencyAccountDialog(
        override val id: String,
        val messageOptions: MessageOptions
    ) : AccountAction()

    data class ShowAggregationDialog(
        override val id: String,
        val error: AggregationErrorModel
    ) : AccountAction()
}
