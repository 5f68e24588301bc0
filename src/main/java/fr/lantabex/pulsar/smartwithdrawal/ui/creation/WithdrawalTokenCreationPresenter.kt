/*
 * Backs the token creation screen: it tags the page load, offers five withdrawal days and a fixed
 * list of amounts capped by the fetched maximum, and checks a typed amount before storing a token
 * request on the shared use case. The chosen day is kept in useCase.attempts, which start resets
 * to -1 and selectDate sets. That index selects both the label from buildDates and the time from
 * buildDateTimes, which share offsets 0 to 4. Both fetches show loading first and, on failure, log
 * the error and pass it to view.displayError.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.creation

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi
import timber.log.Timber
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import unnamed.AccountSettingsView
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.formatShortDayMonth
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.SmartWithdrawalTokenCreationModel
import unnamed.SmartWithdrawalViewModel
import unnamed.WithdrawalTokenCreationPresenterContract
import unnamed.StringResources
import unnamed.formatUtc

/**
 * The bridge between [SmartWithdrawalViewModel] and [SmartWithdrawalTokenCreationActivity]
 */
internal class WithdrawalTokenCreationPresenter(
    scheduler: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger,
    private val clock: Clock
) : BasePresenter<AccountSettingsView>(scheduler),
    WithdrawalTokenCreationPresenterContract {

    /**
     * -1 means no day has been chosen yet; loadDates passes it on as the selected index.
     */
    override fun start() {
        tagManager.tag("smartretrait_application_Pageload_choixmontantetdate")
        useCase.attempts = -1
    }

    override fun loadDates() {
        // Index 0 reads today, 1 reads tomorrow, and 2 to 4 show a short day-month label of that
        // date.
        val formattedDates = buildDates()
            .mapIndexed { index, localDate ->
                when (index) {
                    0 -> StringResources.fromRes(R.string.today)
                    1 -> StringResources.fromRes(R.string.tomorrow)
                    else -> StringResources.fromText(localDate.formatShortDayMonth())
                }
            }
        view.showDates(formattedDates, useCase.attempts)
    }

    override fun loadAmounts() {
        val amounts = listOf(20, 40, 50, 80, 100, 150, 200, 250, 300, 500, 800, 1000, 1500, 2000)
        view.showLoading()
        // Keeps only the amounts not above the fetched maximum; with a maximum of 300 the sheet
        // offers the nine amounts from 20 to 300.
        useCase.fetchWithdrawalInformation().subscribeSingle({ information ->
            val amountFiltered = amounts.filter { it <= information.maxWithdrawal }
            view.showAmounts(amountFiltered)
        }, { throwable ->
            Timber.e(throwable, "Fail to retreive withdrawal info to load amounts")
            view.displayError(
                throwable,
                title = null,
                action = null,
                defaultMessage = StringResources.fromRes(R.string.generic_error)
            )
        })
    }

    @Suppress("MagicNumber")
    override fun createToken(amount: String) {
        view.showLoading()
        useCase.fetchWithdrawalInformation().subscribeSingle({ information ->
            val euros = amount.toIntOrNull()
            // An accepted amount parses as an integer, is a multiple of 10, does not exceed the
            // maximum and passes isValidAmount. For a maximum of 300, 40 is accepted, 350 gets the
            // maximum message, 35 gets the multiple message and 30 gets the minimum message.
            when {
                euros != null && euros % 10 == 0 && euros <= information.maxWithdrawal && isValidAmount(euros) -> {
                    // dateWithdrawal takes the time at the stored day offset, so the label picked
                    // at index i becomes now plus i days, computed at this moment.
                    useCase.tokenRequest = SmartWithdrawalTokenCreationModel(
                        account = IdentifierWapi(
                            identifier = useCase.information?.accountNumber,
                            bankCode = useCase.information?.bankCode
                        ),
                        amount = ValueUnitWapi(
                            value = amount,
                            unit = CodeLabelTypeWapi(code = "978")
                        ),
                        dateWithdrawal = buildDateTimes()[useCase.attempts].formatUtc(),
                        secretCode = "0000"
                    )
                    view.navigateToSuccess()
                }
                // The refusal says which rule the amount breaks.
                (euros ?: 0) > information.maxWithdrawal -> view.showAmountError(R.string.amount_error_message, information.maxWithdrawal)
                // Unparseable text also ends here, because a null remainder is not 0, so "abc"
                // gets the multiple message.
                euros?.rem(10) != 0 -> view.showAmountError(R.string.amount_error_multiple, information.maxWithdrawal)
                else -> view.showAmountError(R.string.amount_error_minimum, information.maxWithdrawal)
            }
        }, { throwable ->
            Timber.e(throwable, "Fail to retreive withdrawal info to check amount for new token")
            view.displayError(throwable, defaultMessage = StringResources.fromRes(R.string.generic_error))
        })
    }

    override fun selectDate(index: Int) {
        useCase.attempts = index
    }

    override fun refreshInformation() {
        // May pass null, which leaves the view's account details unchanged.
        view.showInformation(useCase.information)
    }

    override fun updateButtonsState(
        hasAmount: Boolean,
        accountVisible: Boolean,
        hasDate: Boolean
    ) {
        // Validation is enabled only when an amount, the account details and a date are all
        // present.
        view.setValidateEnabled(hasAmount && accountVisible && hasDate)
    }

    @Suppress("MagicNumber")
    private fun buildDates(): List<LocalDate> {
        // Days 0 to 4 from today, read from the injected clock, giving five entries.
        return (0..4).map { LocalDate.now(clock).plusDays(it.toLong()) }
    }

    @Suppress("MagicNumber")
    private fun buildDateTimes(): List<LocalDateTime> {
        return (0..4).map { LocalDateTime.now(clock).plusDays(it.toLong()) }
    }

    @Suppress("MagicNumber")
    private fun isValidAmount(amount: Int): Boolean {
        // Together with the multiple-of-10 check, this rejects 10, 30 and every amount of zero or
        // below.
        return amount > 10 && amount != 30
    }

    companion object
}
