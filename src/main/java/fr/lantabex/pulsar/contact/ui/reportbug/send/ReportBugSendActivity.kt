/*
 * Runs the screen for sending a bug report. User input from the send button, the radio groups, the
 * connection checkboxes, the "now" switch and the date and time fields goes to the injected
 * presenter. The presenter answers through the SendBugsView overrides, which show or hide error
 * labels, set field texts, open the Material pickers, navigate or start a mail app. The report
 * counts as closed in two cases: the user confirms leaving in the yes/no dialog, or the mail app
 * returns. onInit attaches the lazily inflated binding as the content view and wires the send
 * button to presenter.onSendClicked.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.send

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.ActivityReportBugSendBinding
import unnamed.DialogConfig
import unnamed.MailParameters
import unnamed.Message
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.R
import unnamed.ReportBugSendComposables
import unnamed.ReportBugStrings
import unnamed.SendBugsView
import unnamed.ReportBugSendPresenterContract
import unnamed.attachScrollElevation
import unnamed.createTwoButtonDialog
import unnamed.sendMailForResult
import unnamed.setRadioButtons

internal class ReportBugSendActivity : MvpActivity<SendBugsView, ReportBugSendPresenterContract>(),
    SendBugsView {

    override val presenter: ReportBugSendPresenterContract by inject()

    override val titleRes = ReportBugStrings.TITLE

    /**
     * NONE skips locking, so the binding is only safe to read from the main thread, where every
     * use here happens.
     */
    private val binding: ActivityReportBugSendBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReportBugSendBinding.inflate(layoutInflater)
    }

    /**
     * Backing value for isEnabled; it starts false.
     */
    private var enabled = false

    // The report is considered closed once the mail app returns, whatever its result
    private val mailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onReportBugClosing()
    }

    /**
     * This setter and the next three each toggle one error label: true shows it and false hides it
     * as GONE through isVisible.
     */
    override fun setPasswordVisible(Visible: Boolean) {
        binding.reportBugErrorConnection.isVisible = Visible
    }

    override fun setCheckboxChecked(Checked: Boolean) {
        binding.reportBugErrorProblem.isVisible = Checked
    }

    override fun setButtonEnabled(Enabled: Boolean) {
        binding.reportBugErrorDate.isVisible = Enabled
    }

    override fun setSecureMode(secureMode: Boolean) {
        binding.reportBugErrorInternet.isVisible = secureMode
    }

    override fun showItems(answers: List<Message>, onIssueFrequencyClicked: (String) -> Unit) {
        // The resolved texts are kept and captured, so the callback receives exactly the string
        // shown at the clicked index; index 1 passes the second resolved text.
        val texts = answers.map { it.resolveToString(this) }
        binding.reportBugIssueFrequency.setRadioButtons(texts, onCheckedChangeListener = { index -> onIssueFrequencyClicked(texts[index]) })
    }

    override fun showSelectionList(answers: List<Message>, onWebsiteChoiceClicked: (String) -> Unit) {
        val texts = answers.map { it.resolveToString(this) }
        binding.reportBugSendWebsite.setRadioButtons(texts, onCheckedChangeListener = { index -> onWebsiteChoiceClicked(texts[index]) })
    }

    override fun showMessage(time: String) {
        binding.reportBugTime.setText(time)
    }

    override fun showError(date: String) {
        binding.reportBugDate.setText(date)
    }

    /**
     * Toggles the time error label.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        binding.reportBugErrorTime.isVisible = enabled
    }

    /**
     * Both checkboxes report their own label text with the new state, so the presenter tells them
     * apart by text, not by view.
     */
    override fun setOnPinSubmitListener(onConnectionTypeChoiceClicked: (text: String, isChecked: Boolean) -> Unit) {
        binding.reportBugConnectionMobile.setOnCheckedChangeListener { _, isChecked ->
            onConnectionTypeChoiceClicked(binding.reportBugConnectionMobile.text.toString(), isChecked)
        }
        binding.reportBugConnectionWifi.setOnCheckedChangeListener { _, isChecked ->
            onConnectionTypeChoiceClicked(binding.reportBugConnectionWifi.text.toString(), isChecked)
        }
    }

    /**
     * Goes to the contact main screen and passes clear-top and clear-task flags to the navigator.
     */
    override fun showContent() {
        navigator.navigate(
            this,
            NavigationKey.CONTACT_MAIN,
            NavigationParameters(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /**
     * Goes to login assistance with the same flags plus NEW_TASK.
     */
    override fun navigateBack() {
        navigator.navigate(
            this,
            NavigationKey.LOGIN_ASSISTANCE,
            NavigationParameters(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    override fun onNavigateBack(): Boolean {
        // Returning true consumes the back action, so leaving always goes through the confirmation
        // dialog.
        showCancelConfirmDialog()
        return true
    }

    private fun showCancelConfirmDialog() {
        val builder = createTwoButtonDialog(
            this,
            R.string.report_bug_send_leave_title,
            dialogButtons = DialogConfig(
                getString(R.string.dialog_generic_button_yes),
                {
                    // Yes tells the presenter the report is closing and then dismisses the dialog;
                    // no has no action attached.
                    presenter.onReportBugClosing()
                    dismiss()
                },
                getString(R.string.dialog_generic_button_no)
            )
        )
        builder.show()
    }

    override fun showLoading() {
        // The toaster serves as the loading indicator, and hideLoading dismisses it.
        binding.toaster.showResourceMessage()
    }

    override fun hideLoading() {
        binding.toaster.dismiss()
    }

    override fun showConfirmDialog(
        onNowChecked: (Boolean) -> Unit,
        onDateTextClicked: () -> Unit,
        onTimeTextClicked: () -> Unit
    ) {
        // Wires the "now" switch and the two read-only fields to presenter callbacks instead of
        // showing a dialog.
        binding.reportBugNow.setOnCheckedChangeListener { _, isChecked ->
            onNowChecked(isChecked)
        }

        binding.reportBugDate.run {
            // With no key listener, typing cannot change the text; only setText from showError or
            // showMessage can, and a click opens a picker.
            keyListener = null
            setOnClickListener {
                onDateTextClicked()
            }
        }
        binding.reportBugTime.run {
            keyListener = null
            setOnClickListener {
                onTimeTextClicked()
            }
        }
    }

    override fun showRangePicker(
        Hour: Int,
        Minute: Int,
        onTimeSelected: (Int, Int) -> Unit
    ) {
        // The 24-hour picker opens preset to the given values, and on confirm the chosen hour and
        // minute are read back from the picker itself.
        val builder = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(Hour)
            .setMinute(Minute)
            .build()
        builder.addOnPositiveButtonClickListener {
            onTimeSelected(builder.hour, builder.minute)
        }
        builder.show(supportFragmentManager, null)
    }

    override fun waitForDuration(minDayMillis: Long, onDateSelected: (Long) -> Unit) {
        // The picker preselects minDayMillis, and on confirm it passes the chosen day as UTC
        // milliseconds since the epoch.
        val builder = MaterialDatePicker.Builder.datePicker()
            .setSelection(minDayMillis)
            .build()
        builder.apply {
            addOnPositiveButtonClickListener {
                onDateSelected(it)
            }
        }
        builder.show(supportFragmentManager, null)
    }

    override fun setFlowState(mailParameters: MailParameters) {
        // The body is a Message resolved in this context; passing mailLauncher routes the mail
        // app's return to onReportBugClosing.
        sendMailForResult(
            recipient = mailParameters.recipient,
            body = mailParameters.body.resolveToString(this),
            subject = mailParameters.subject,
            attachments = mailParameters.files,
            launcher = mailLauncher
        )
    }

    override fun onInit(Param: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
        // The dock's elevation follows the scroll position of scrollView.
        binding.dock.attachScrollElevation(binding.scrollView)

        binding.reportBugSendButton.setOnClickListener {
            presenter.onSendClicked()
        }

        binding.composeView.setContent(ReportBugSendComposables.content)
    }

    override fun uncheckNow() {
        // A real change from checked fires the listener set in showConfirmDialog with false.
        binding.reportBugNow.isChecked = false
    }

    override val isEnabled get() = enabled
}
