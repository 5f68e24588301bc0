/*
 * Contract the transfer-creation detail screen implements for its presenter: it displays the
 * transfer and its schedule fields, reports amount and title errors, toggles the submit button,
 * switches between loading, content and error states, and closes. Every member is a command
 * returning nothing except formatPeriodicity, which returns display text.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.creationdetail.CreationDetailView
import java.time.LocalDateTime

interface TransferCreationDetailView : PresenterHolder<CreationDetailView> {
    fun showSchedule(transfer: Transfer, frequencies: List<Frequency>)

    fun showProgress()

    fun showLabel(label: String)

    fun formatPeriodicity(periodicity: Periodicity2): String

    fun showPeriodicity(periodicity: Message, visible: Boolean)

    fun showDateRange(startDate: LocalDateTime, endDate: LocalDateTime)

    fun showReference(reference: String)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun showSubmitButton()

    fun showTransfer(transfer: Transfer)

    fun showAmountError(message: String)

    fun showTitleError(message: String)

    fun showDateRangeLimits(minDate: LocalDateTime, maxDate: LocalDateTime)

    fun showLoading()

    /**
     * Redeclares showError from PresenterHolder with no body, so each implementer must supply it.
     */
    override fun showError()

    fun showContent()

    fun showFrequencyField()

    fun showSummary(transfer: Transfer)

    fun showDetails(transfer: Transfer)

    fun close()
}
