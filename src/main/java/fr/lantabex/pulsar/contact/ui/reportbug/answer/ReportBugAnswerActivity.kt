/*
 * Shows the answer for the selected bug-report subtopic and carries out whatever the presenter
 * decides. The presenter fills the screen through showTitle and showStatus, then drives navigation
 * through the other contract methods. showMessage opens a deeplink. hideProgress and hideError
 * restart the task at the contact main screen or the login assistance screen. showError opens the
 * issue description screen for a result, and a RESULT_OK from it closes this screen with RESULT_OK
 * too. Both the back action and the "not solved" button are routed to the presenter rather than
 * handled here.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.answer

import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.ActivityLauncher
import unnamed.Message
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.PassThroughIntentContract
import unnamed.ReportBugAnswerActivityContract
import unnamed.ReportBugAnswerBinding
import unnamed.ReportBugConstants
import unnamed.ReportBugStrings
import unnamed.SynchronizationView
import unnamed.attachScrollElevation
import unnamed.scope
import unnamed.showToastResource

class ReportBugAnswerActivity :
    MvpActivity<ReportBugAnswerActivityContract, SynchronizationView>(),
    ReportBugAnswerActivityContract {

    /**
     * Resolved from the scope on first access and locked so that only one instance is created.
     */
    override val presenter: SynchronizationView
        by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope().get() }

    /**
     * NONE mode uses no locking, so the first access must not race across threads; setContentView
     * in onInit performs that first access.
     */
    private val binding: ReportBugAnswerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ReportBugAnswerBinding.inflate(layoutInflater)
    }

    override val themeResId: Int = ReportBugConstants.THEME_RESOURCE

    override val isBackEnabled: Boolean = false

    private val deeplinkHelper: ActivityLauncher
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope().get() }

    override fun onInit(savedInstanceState: Bundle?) {
        // setup layout
        setContentView(binding.root)

        // setup action bar
        setupActionBar(true, true)

        // The dock's elevation follows the scroll position of scrollView.
        binding.dock.attachScrollElevation(binding.scrollView)

        // presenter.showContent records an analytics tag and then calls showError, which opens the
        // issue description screen.
        binding.notSolvedButton.setOnClickListener {
            presenter.showContent()
        }
    }

    override fun showTitle(answer: String) {
        binding.answerText.text = answer
    }

    /**
     * The trailing lambda shows the deeplinkUnavailable toast; ActivityLauncher decides whether it
     * runs.
     */
    override fun showMessage(deeplink: String) {
        deeplinkHelper.launch(navigator, this, deeplink) {
            showToastResource(ReportBugStrings.deeplinkUnavailable)
        }
    }

    /**
     * The presenter calls this for an authenticated session; both flags remove this screen and the
     * rest of the task behind CONTACT_MAIN.
     */
    override fun hideProgress() {
        navigator.navigateTo(
            this,
            NavigationKey.CONTACT_MAIN,
            NavigationParameters(flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    // Closes this screen once the issue description flow ends with RESULT_OK
    private val resultLauncher =
        registerForActivityResult(PassThroughIntentContract()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    /**
     * Each call replaces the button's earlier listener, so only the latest action runs on click.
     */
    override fun showStatus(label: Message, action: () -> Unit) {
        binding.actionButton.text = label.resolveToString(this)
        binding.actionButton.setOnClickListener {
            action()
        }
    }

    /**
     * The outcome comes back through resultLauncher, which closes this screen only on RESULT_OK.
     */
    override fun showError() {
        navigator.navigateToForResult(
            this,
            NavigationKey.CONTACT_REPORT_BUG_ISSUE_DESCRIPTION,
            resultLauncher
        )
    }

    /**
     * The presenter calls this for an unauthenticated session; unlike hideProgress it adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    override fun hideError() {
        navigator.navigateTo(
            this,
            NavigationKey.LOGIN_ASSISTANCE,
            NavigationParameters(
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
    }

    /**
     * Returning true reports back as handled; the presenter picks the destination by session
     * state.
     */
    override fun onNavigateBack(): Boolean {
        presenter.showLoading()
        return true
    }
}
