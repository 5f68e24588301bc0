/*
 * Hosts the bug-report topic screen: it carries out view commands from the presenter and passes
 * clicks and sheet choices back to it. When the presenter starts, confirmDialog runs an
 * availability check through the scoped BiometryHelper. The outcome leads to UpdateAppActivity, a
 * blocking dialog, or ReportBugConfirmActivity. A RESULT_OK from that confirm screen triggers
 * onViewReady and topic loading, while RESULT_CANCELED closes this screen. Topic and subtopic
 * pickers are single-choice sheets whose chosen item is copied into the field and passed to the
 * presenter. The two follow-up screens share finishResultLauncher, so this screen closes once
 * either returns RESULT_OK.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.issue

import unnamed.of
import unnamed.showSingleChoiceSheetWithTitle
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.contact.ui.reportbug.confirm.ReportBugConfirmActivity
import fr.lantabex.pulsar.contact.ui.reportbug.update.UpdateAppActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import timber.log.Timber
import unnamed.BiometryHelper
import unnamed.BottomSheetOption
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.ReportBugConstants
import unnamed.ReportBugIssueBinding
import unnamed.ReportBugIssueComposables
import unnamed.ReportBugIssuePresenterContract
import unnamed.ReportBugStrings
import unnamed.ReportBugSubtopic
import unnamed.ReportBugTopic
import unnamed.ReportBugIssueView
import unnamed.attachScrollElevation
import unnamed.scope
import unnamed.createSingleButtonDialog
import unnamed.isMailAppAvailable

class ReportBugIssueActivity : MvpActivity<ReportBugIssueView, ReportBugIssuePresenterContract>(), ReportBugIssueView {

    override val titleResId = ReportBugConstants.TITLE_RES_ID

    override val isBackEnabled = false

    /**
     * Unsynchronised lazy, touched only from UI callbacks; first inflated in onInit.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ReportBugIssueBinding.inflate(layoutInflater)
    }

    /**
     * Built from the scope with a flag saying whether a mail app is installed; the presenter uses
     * it to choose the blocking dialog over the confirm screen.
     */
    override val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get<ReportBugIssuePresenterContract> {
            of(packageManager.isMailAppAvailable())
        }
    }

    private val dialogFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get<BiometryHelper>()
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val finishResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Result codes other than RESULT_OK and RESULT_CANCELED are ignored, which leaves the loader
     * showing.
     */
    private val confirmResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> presenter.onViewReady()
                Activity.RESULT_CANCELED -> finish()
            }
        }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupActionBar(homeAsUp = true)
        binding.dock.attachScrollElevation(binding.scrollView)
        // The loader stays up until showItems, showContent or navigateBack hides it.
        binding.loader.showRes()

        binding.composeView.setContent(ReportBugIssueComposables.content())
    }

    override fun navigateToContactMain() {
        navigator.navigateTo(
            activity = this,
            key = NavigationKey.CONTACT_MAIN,
            parameters = NavigationParameters(
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
    }

    override fun navigateBack() {
        binding.loader.hide()
        // Not cancelable, so the only way out is the single button, which finishes the activity.
        createSingleButtonDialog(
            context = this,
            title = ReportBugStrings.titleRes,
            description = ReportBugStrings.messageRes,
            dialogButtons = BottomSheetOption(
                title = getString(ReportBugStrings.dialog_generic_button_yes),
                action = { finish() }
            ),
            isCancelable = false
        ).show()
    }

    override fun confirmDialog(
        success: (Boolean) -> Unit,
        failure: () -> Unit
    ) {
        // The error is logged before failure runs; the presenter maps failure to false, so it
        // follows the same path as an unsuccessful check.
        dialogFactory.checkAvailability(
            context = this,
            success = success,
            failure = { throwable ->
                Timber.d(throwable, "Fail to check app update")
                failure()
            }
        )
    }

    /**
     * Returning true consumes back and up; the presenter picks contact main for authenticated
     * users and login assistance otherwise.
     */
    override fun onNavigateBack(): Boolean {
        presenter.onActionClicked()
        return true
    }

    override fun showItems(topicList: List<ReportBugTopic>) {
        // Views are revealed in the hide callback, after the loader is gone; the subtopic block
        // stays hidden until a topic with subtopics is chosen.
        binding.loader.hide {
            binding.dock.visibility = View.VISIBLE

            binding.buttonContinue.setOnClickListener {
                presenter.onContinue()
            }

            binding.scrollView.visibility = View.VISIBLE

            binding.reportBugSubtopicsLayout.visibility = View.GONE
            binding.topicValue.setOnClickListener {
                showTopicDropdown(topicList)
            }
        }
    }

    private fun showTopicDropdown(topicList: List<ReportBugTopic>) {
        // Opening the picker clears the topic error that setSearchEnabled may have shown.
        binding.reportBugErrorTopic.visibility = View.GONE

        val dropDownLabels = topicList.map { it.title }

        showSingleChoiceSheetWithTitle(
            context = this,
            labels = dropDownLabels,
            onIndexSelected = { index ->
                val topic = topicList[index]
                binding.topicValue.setText(topic.title)
                presenter.onTopicSelected(topic)
            }
        ).show()
    }

    override fun showFilters(subtopicList: List<ReportBugSubtopic>?) {
        if (subtopicList.isNullOrEmpty()) {
            binding.reportBugSubtopicsLayout.visibility = View.GONE
        } else {
            binding.reportBugSubtopicsLayout.visibility = View.VISIBLE
            // Cleared because the presenter reset the subtopic when the topic changed; the
            // listener is replaced so the sheet lists the new topic's subtopics.
            binding.subtopicValue.setText("")

            binding.subtopicValue.setOnClickListener {
                showSubtopicDropdown(subtopicList)
            }
        }
    }

    private fun showSubtopicDropdown(subtopicList: List<ReportBugSubtopic>) {
        binding.reportBugErrorSubtopic.visibility = View.GONE

        val dropDownLabels = subtopicList.map { it.title }

        showSingleChoiceSheetWithTitle(
            context = this,
            labels = dropDownLabels,
            onIndexSelected = { index ->
                val subtopic = subtopicList[index]
                binding.subtopicValue.setText(subtopic.title)
                presenter.onSubtopicSelected(subtopic)
            }
        ).show()
    }

    override fun setSearchEnabled(enabled: Boolean) {
        // Shown when onContinue finds no topic chosen.
        binding.reportBugErrorTopic.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun setProgressVisible(visible: Boolean) {
        // Shown when onContinue finds the selection incomplete.
        binding.reportBugErrorSubtopic.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideKeyboard() {
        // Opens the description screen; RESULT_OK from it closes this screen too.
        navigator.navigateToForResult(
            activity = this,
            key = NavigationKey.CONTACT_REPORT_BUG_ISSUE_DESCRIPTION,
            launcher = finishResultLauncher
        )
    }

    override fun showEmptyState() {
        navigator.navigateToForResult(
            activity = this,
            key = NavigationKey.CONTACT_REPORT_BUG_ANSWER,
            launcher = finishResultLauncher
        )
    }

    override fun showLoading() {
        // NEW_TASK with CLEAR_TASK replaces the whole task with the login assistance screen.
        navigator.navigateTo(
            activity = this,
            key = NavigationKey.LOGIN_ASSISTANCE,
            parameters = NavigationParameters(
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
    }

    override fun showContent() {
        binding.loader.hide {
            // Launched only after the loader hides; finish follows so that back does not return
            // here.
            startActivity(Intent(this, UpdateAppActivity::class.java))
            finish()
        }
    }

    override fun showError() {
        // The result goes to confirmResultLauncher, which either loads topics or closes this
        // screen.
        val intent = Intent(this, ReportBugConfirmActivity::class.java)
        confirmResultLauncher.launch(intent)
    }
}
