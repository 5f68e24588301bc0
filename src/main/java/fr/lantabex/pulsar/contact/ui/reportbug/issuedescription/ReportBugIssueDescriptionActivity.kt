/*
 * Runs the bug report screen where the user types a description of the problem and attaches
 * pictures, and lets the injected presenter decide what happens with that input. Clicks, focus
 * changes, text edits and picker results all go to the presenter, which calls back into the view
 * methods here to update the error label, the continue button, the text field and the picture
 * list. Two result launchers handle the system content picker and the next report screen.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.issuedescription

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.widget.addTextChangedListener
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.BaseItem
import unnamed.DialogConfig
import unnamed.DocumentPickerView
import unnamed.ItemAdapter
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.PassThroughIntentContract
import unnamed.PickerView
import unnamed.R
import unnamed.ReportBugBinding
import unnamed.ReportBugComposables
import unnamed.ReportBugConstants
import unnamed.attachScrollElevation
import unnamed.hideKeyboard
import unnamed.createSimpleDialog
import unnamed.createTwoButtonDialog
import unnamed.showToastResource
import androidx.activity.result.ActivityResult

class ReportBugIssueDescriptionActivity :
    MvpActivity<DocumentPickerView, PickerView>(),
    DocumentPickerView {

    override val requiresAuthentication: Boolean = false
    override val containerId: Int = ReportBugConstants.issueDescriptionContentId
    override val presenter: PickerView by inject()

    /**
     * Created on first access, which is the setContentView call in onInit. No locking is needed
     * because it is only touched from activity callbacks.
     */
    private val binding: ReportBugBinding by lazy(LazyThreadSafetyMode.NONE) {
        ReportBugBinding.inflate(layoutInflater)
    }
    /**
     * Holds the list that showFiles supplies, which mixes picture items and add-slot items.
     */
    private val adapterHolder = ItemAdapter<Any>()

    /**
     * Reads the live text on every access, so each caller gets the field's current content.
     */
    private val getDescription: String
        get() = binding.descriptionInput.text.toString()

    // region Lifecycle items
    override fun onInit(savedInstance: Bundle?) {
        setContentView(binding.root)

        setupToolbar(true, true)

        binding.dock.attachScrollElevation(binding.scrollView)

        // In ReportBugIssueDescriptionPresenter, showError stores the description with the
        // selected pictures and then calls navigateBack.
        binding.continueButton.setOnClickListener {
            presenter.showError(getDescription)
        }

        binding.picturesList.adapter = adapterHolder
        binding.composeView.setContent(ReportBugComposables.issueDescriptionLambda2)

        setupListeners()
    }

    /**
     * Despite its name, this opens the send screen for a result. sendReportLauncher closes this
     * screen once that result comes back OK.
     */
    override fun navigateBack() {
        navigator.navigateToForResult(
            this,
            NavigationKey.CONTACT_REPORT_BUG_SEND,
            launcher = sendReportLauncher
        )
    }

    override fun navigateToContactMain() {
        navigator.navigateTo(
            this,
            NavigationKey.CONTACT_MAIN,
            NavigationParameters(
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
    }

    /**
     * No dialog appears here: it opens login assistance in a new task after clearing the current
     * one.
     */
    override fun showDialog() {
        navigator.navigateTo(
            this,
            NavigationKey.LOGIN_ASSISTANCE,
            NavigationParameters(
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    override fun clearDescription() {
        binding.descriptionInput.text?.clear()
    }

    /**
     * Back opens a confirm dialog. Yes asks the presenter's hideLoading to pick where to go next.
     */
    override fun onNavigateBack(): Boolean {
        createTwoButtonDialog(
            context = this,
            title = R.string.contact_report_bug_exit_warning_title,
            dialogButtons = DialogConfig(
                primaryTitle = getString(R.string.dialog_generic_button_yes),
                primaryAction = {
                    presenter.hideLoading()
                    dismiss()
                },
                secondaryTitle = getString(R.string.dialog_generic_button_no)
            )
        ).show()
        return true
    }

    // endregion Lifecycle items

    // region View items
    override fun setEnabledState(loading: Boolean) {
        // The presenter passes false while the field has focus, and passes "too short" after it
        // loses focus, so the label only shows then.
        binding.reportBugErrorDescription.isInvisible = !loading
    }

    override fun setVisibleState(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
    }

    override fun showMessage(message: String) {
        binding.descriptionInput.setText(message)
    }

    override fun showProgress() {
        // The presenter calls this when the picked item has no uri or is not an image.
        showToastResource(R.string.app_recapitulatif_id_incorrect)
    }

    override fun showFiles(adapters: List<BaseItem<Any>>) {
        adapterHolder.replaceAll(adapters)
    }

    /**
     * The presenter calls this when the user picks a picture that is already attached.
     */
    override fun showError() {
        createSimpleDialog(
            context = this,
            title = R.string.contact_report_bug_id_content_screenshot_id,
            description = R.string.contact_report_bug_attach_file_error,
            action = R.string.app_retour,
            isCancelable = false
        ).show()
    }

    override fun pickFile(intentType: String, mimeTypes: Array<String>) {
        // ACTION_GET_CONTENT uses the broad type, and EXTRA_MIME_TYPES narrows what can be picked
        // to the presenter's list.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            setType(intentType)
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        pickImageLauncher.launch(intent)
    }

    // endregion View items

    // region Private items
    private fun setupListeners() {
        // Gaining focus can clear the default text. Losing focus checks what the user has entered.
        binding.descriptionInput.setOnFocusChangeListener { _, hasFocus ->
            presenter.setLoading(hasFocus, getDescription)
        }

        // Every edit asks the presenter to decide again whether the continue button is enabled.
        binding.descriptionInput.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            presenter.showInfo(getDescription)
        })

        // Any touch on the scroll area hides the keyboard and clears focus. Returning the view's
        // own onTouchEvent result keeps normal scrolling.
        binding.scrollView.setOnTouchListener { view, event ->
            hideKeyboard()
            view.clearFocus()
            view.onTouchEvent(event)
        }

    }
    // endregion Private items

    // region ReportBugScreen

    // region Private items
    private val pickImageLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result is handled. A null uri is still passed on so that the
                // presenter shows its invalid-file toast.
                val uri = result.data?.data
                // The content resolver supplies the MIME type, which the presenter checks for an
                // image prefix.
                val type = uri?.let { contentResolver.getType(it) }
                presenter.showFile(uri, type)
            }
        }

    /**
     * Like pickImageLauncher, this is registered in a property initializer, so registration
     * happens before the activity starts, as the Activity Result API requires.
     */
    private val sendReportLauncher =
        registerForActivityResult(PassThroughIntentContract()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Passes the success back to whoever opened this screen.
                setResult(RESULT_OK)
                finish()
            }
        }
    // endregion Private items
    // endregion ReportBugScreen
}
