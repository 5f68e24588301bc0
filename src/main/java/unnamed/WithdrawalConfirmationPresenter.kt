/*
 * On start, reads the token selected in the shared view model, formats its amount, code and expiry
 * for the view, and sends a page-load analytics tag. Completion closes the view. A token must
 * already be selected before start runs.
 */
package unnamed

import java.time.LocalDateTime

/**
 * Presenter in charge of displaying the confirmation of the creation of a withdrawal token.
 */
class WithdrawalConfirmationPresenter(
    scheduler: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<SearchResultsView>(scheduler),
    ActionListener3 {

    /**
     * Displays withdrawal details on start.
     */
    override fun start() {
        val token: SmartWithdrawalTokenModel? = useCase.selectedToken
        // Throws IllegalStateException when no token is selected, so the view is not shown without
        // data.
        checkNotNull(token) { "missing token" }
        val amount = "${token.montantRetraitValue} ${Currency2.EUROS.getSymbol()}"
        val code = token.idRetraitSansCarteId
        val validity = ValidityCalculator
        // A null expiry leaves both day and hour null for the view.
        val day = validity.computeExpiry(token)?.formatDayFullMonthYear()
        val hour = validity.computeExpiry(token)?.formatHourMinute()
        view.showTransferDetails(amount, code, day, hour)
        tagManager.tag(
            "smartretrait_application_Pageload_confirmationdelacreationdujetonderetrait",
            *arrayOf(
                "montantVirement" to token.montantRetraitValue.toString(),
                "deltaDateRetrait" to validity.computeWithdrawalDelta(token).toString()
            )
        )
    }

    /**
     * Closes the view.
     */
    override fun onCompleted() = view.close()

}
