/*
 * Requests the selected card's online payment details and shows them on the confirmation view as a
 * grouped card number, a reformatted expiry date and the verification code. `subscribe` from the
 * base presenter runs the request with one success lambda and one error lambda. All other
 * overrides only set button, error, empty-state or progress states on the view. Several view flags
 * depend on `buildVersion.isProduction`.
 */
package fr.lantabex.pulsar.cards.ui.digitalcard

import unnamed.AnalyticsTagger
import unnamed.AppBuildInfo
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardActionsView
import unnamed.CardManager
import unnamed.ConfirmationView
import unnamed.DateFormats
import unnamed.formatDayMonthYearWithSlashes
import unnamed.SchedulerProvider
import unnamed.SecretCodeDecoder
import java.time.LocalDate

class DigitalCardPresenter internal constructor(
    scheduler: SchedulerProvider,
    private val useCase: SecretCodeDecoder,
    private val configuration: AppConfiguration,
    private val cardDataProvider: CardManager,
    private val tagManager: AnalyticsTagger,
    private val buildVersion: AppBuildInfo
) : BasePresenter<ConfirmationView>(scheduler), CardActionsView {

    override fun showPinScreen() {
        // The request is built from `cardDataProvider.selected` plus the configured bank code. On
        // success, the result splits into nullable verification and encryption parts, and any
        // missing value becomes an empty string.
        subscribe(
            useCase.getOnlinePaymentInfo(
                cardId = cardDataProvider.selected.cardId,
                bankId = configuration.bank.bankCode,
                primaryAccountNumberMask = cardDataProvider.selected.maskedPan,
                expirationDate = cardDataProvider.selected.expirationDate,
                productLabel = cardDataProvider.selected.productLabel
            ),
            { (verification, encryption) ->
                tagManager.tag("gestiondecontrat_application_Pageload_moyensdepaiement_cartedigitale_accueilcartedigitale")
                // The second flag is true only in non-production builds.
                view.setButtonsEnabled(false, !buildVersion.isProduction)

                val pan: String = groupPan(encryption?.primaryAccountNumber.orEmpty())
                val expiry: String = formatExpiryDate(encryption?.cardExpirationDate.orEmpty())

                view.showConfirmation(pan, expiry, verification?.cvx2.orEmpty())
            },
            { throwable ->
                view.showError()
                view.displayGenericError(throwable)
            }
        )
    }

    /**
     * Parses the text with `DateFormats.yearMonth` and re-renders it with
     * `formatDayMonthYearWithSlashes`. `LocalDate.parse` throws `DateTimeParseException` when the
     * text does not match the formatter.
     */
    fun formatExpiryDate(yyyyMMDate: String): String {
        val date = LocalDate.parse(yyyyMMDate, DateFormats.yearMonth)
        return date.formatDayMonthYearWithSlashes()
    }

    /**
     * For example, "1234567812345678" becomes "1234 5678 1234 5678" and "123456" becomes "1234
     * 56". "12345678" gets no trailing space because index 7 is the last one, and an empty input
     * returns "".
     */
    fun groupPan(originalPAN: String): String {
        // Inserts a space after every group of four digits, except at the end
        return (originalPAN.indices).fold("") { pan, index ->
            pan + originalPAN[index] + if (
                index % 4 == 3 &&
                index < originalPAN.length - 1
            ) " " else ""
        }
    }

    /**
     * Re-enables the buttons with the second flag off, then shows the error, then closes the view.
     */
    override fun showCardError() {
        view.setButtonsEnabled(true, false)
        view.showError()
        view.close()
    }

    /**
     * Removes every space, which undoes the grouping added by `groupPan`.
     */
    override fun formatMaskedPan(formattedPAN: String): String {
        return formattedPAN.replace(" ", "")
    }

    override fun showBlockedCard() {
        view.showEmptyState()
    }

    override fun hideProgress() {
        // The progress indicator is visible only in non-production builds.
        view.setProgressVisible(!buildVersion.isProduction)
    }

    companion object
}
