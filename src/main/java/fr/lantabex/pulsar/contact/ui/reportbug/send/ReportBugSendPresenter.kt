/*
 * Collects a bug report's date, time, issue frequency, connection types and website from the view,
 * then passes them to the support request view model and shows its summary. start connects each
 * view control to a private handler, which stores the choice in a field and clears that field's
 * flag on the view. onSendClicked checks all five fields through isFormEmpty and stores them with
 * setSchedule. For an authenticated session it loads the user's agency label before showing the
 * summary; otherwise it shows the summary directly.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.send

import java.time.LocalDate
import java.time.LocalTime
import unnamed.Message
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.DateFormats
import unnamed.fromEpochMillis
import unnamed.toEpochMillis
import unnamed.ReportBugStrings
import unnamed.SendBugsView
import unnamed.ReportBugSendPresenterContract
import unnamed.StringResources
import unnamed.SupportRequestViewModel
import unnamed.AnalyticsTagger
import unnamed.TimeFormats
import unnamed.UserProfileSource
import unnamed.UserRepository
import unnamed.toTitleCase

class ReportBugSendPresenter constructor(
    scheduler: SchedulerProvider,
    private val reportBugUseCase: SupportRequestViewModel,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger,
    private val userRepository: UserRepository,
    private val personRepository: UserProfileSource   ) : BasePresenter<SendBugsView>(scheduler),
    ReportBugSendPresenterContract {
    private val frequencyOptions: List<Message> =
        listOf(
            StringResources.fromResource(ReportBugStrings.issueFrequencyFirstChoice),
            StringResources.fromResource(ReportBugStrings.issueFrequencySecondChoice)
        )
    private val websiteOptions: List<Message> =
        listOf(
            StringResources.fromResource(ReportBugStrings.websiteFirstChoice),
            StringResources.fromResource(ReportBugStrings.websiteSecondChoice),
            StringResources.fromResource(ReportBugStrings.websiteThirdChoice)
        )
    private var dateText = ""
    private var timeText = ""
    private var issueFrequency = ""
    private val connectionTypes: MutableList<String> = arrayListOf()
    private var website = ""
    /**
     * Fixed when the presenter is built, so the date picker's default and the "now" date stay the
     * same for the presenter's whole life, while timeNow reads the clock again on every access.
     */
    private val dateNow = LocalDate.now()
    private val timeNow
        get() = LocalTime.now()

    /**
     * Clears the time flag first, since isFormEmpty drives setSubmitEnabled with emptyTime. The
     * picked hour and minute then replace timeText and uncheck the "now" choice.
     */
    private fun onTimeTextClicked() {
        view.setSubmitEnabled(false)
        view.showRangePicker(timeNow.hour, timeNow.minute) { hour, minute ->
            timeText = formatTime(LocalTime.of(hour, minute))
            view.showMessage(timeText)
            view.uncheckNow()
        }
    }

    private fun onWebsiteChoiceClicked(website: String) {
        view.setSecureMode(false)
        this.website = website
    }

    /**
     * Must run before buildReportSummary in onSendClicked so the summary reflects the current form
     * values.
     */
    private fun submitReport() {

        reportBugUseCase.apply {
            setSchedule(dateText, timeText, issueFrequency, connectionTypes, website)
        }
    }

    // Flags every empty field on the view; true only when no field is empty.
    private fun isFormEmpty(): Boolean {
        val emptyDate = dateText.isNullOrEmpty()
        view.setButtonEnabled(emptyDate)

        val emptyTime = timeText.isNullOrEmpty()
        view.setSubmitEnabled(emptyTime)

        val emptyFrequency = issueFrequency.isNullOrEmpty()
        view.setCheckboxChecked(emptyFrequency)

        val emptyConnections = connectionTypes.isNullOrEmpty()
        view.setPasswordVisible(emptyConnections)

        val emptySite = website.isNullOrEmpty()
        view.setSecureMode(emptySite)


        // Example: if only website is empty, the list is [false, false, false, false, true], so
        // none { it } is false and onSendClicked stops after flagging the site.
        return listOf(emptyDate, emptyTime, emptyFrequency, emptyConnections, emptySite).none { it }
    }

    private fun fetchAgencyInfo() {
        view.showLoading()
        // Loads the user info first, then chains the person lookup on it; the agency label comes
        // from the resulting person.
        val ok = userRepository.loadUserInfo().flatMap { info -> personRepository.getPerson(info)}

        execute(ok,
            {
                // A missing agency or label becomes an empty string before title-casing.
                reportBugUseCase.setAgencyName((it.agency?.label ?: "").toTitleCase())
                view.hideLoading()
                view.setFlowState(reportBugUseCase.buildReportSummary())
            },
            {
                // On failure the agency name is left unset, but the summary is still shown, so a
                // lookup error does not block the flow.
                view.hideLoading()
                view.setFlowState(reportBugUseCase.buildReportSummary())
            }
        )
    }

    private fun formatDate(date: LocalDate): String {
        return date.format(DateFormats.DAY_MONTH_YEAR_WITH_SLASHES)
    }

    private fun formatTime(time: LocalTime): String {
        return time.format(TimeFormats.hhColonMmFormatter)
    }

    private fun isAuthenticated(): Boolean {
        return configuration.session().authenticated
    }

    override fun onSendClicked() {
        // Proceeds only when every field holds a value; the call has already flagged any empty
        // fields on the view.
        if (isFormEmpty()) {
            tagManager.tag("parametrage_application_Clickevent_reportbug:problemerencontreprecisions_")
            submitReport()
            if (isAuthenticated()) {
                fetchAgencyInfo()
            } else {
                view.setFlowState(reportBugUseCase.buildReportSummary())
            }
        }
    }

    override fun onReportBugClosing() {
        // Authenticated users are returned to the screen's content; others are navigated back.
        if (isAuthenticated()) {
            view.showContent()
        } else {
            view.navigateBack()
        }
    }

    override fun start() {
        tagManager.tag("autre_application_Pageload_reportbug:problemerencontreprecisions")
        // Handlers are passed as function references and each writes to this presenter's fields,
        // so onSendClicked reads whatever the user picked last.
        view.showConfirmDialog(::onNowClicked, ::onDateTextClicked, ::onTimeTextClicked)
        view.showItems(frequencyOptions, ::onIssueFrequencyClicked)
        view.setOnPinSubmitListener(::onConnectionTypeChoiceClicked)
        view.showSelectionList(websiteOptions, ::onWebsiteChoiceClicked)
    }

    private fun onConnectionTypeChoiceClicked(string: String, isChecked: Boolean) {
        view.setPasswordVisible(false)
        // Checking appends the type and unchecking removes one matching entry; removing a type
        // that is not in the list leaves it unchanged.
        if (isChecked) connectionTypes.add(string) else connectionTypes.remove(string)
    }

    private fun onDateTextClicked() {
        view.setButtonEnabled(false)
        // The picker starts at today's date in epoch millis; the callback converts the returned
        // millis back to a date before formatting it.
        view.waitForDuration(dateNow.toEpochMillis()) {

            dateText = formatDate(it.fromEpochMillis())
            view.showError(dateText)
            view.uncheckNow()
        }
    }

    private fun onIssueFrequencyClicked(frequency: String) {
        view.setCheckboxChecked(false)
        issueFrequency = frequency
    }

    private fun onNowClicked(isSelected: Boolean) {
        // Selecting fills both date and time with the current moment, while deselecting keeps any
        // earlier values. Either way, both flags are cleared afterwards.
        if (isSelected) {
            dateText = formatDate(dateNow)
            timeText = formatTime(timeNow)
            view.showError(dateText)
            view.showMessage(timeText)
        }
        view.setButtonEnabled(false)
        view.setSubmitEnabled(false)
    }

}
