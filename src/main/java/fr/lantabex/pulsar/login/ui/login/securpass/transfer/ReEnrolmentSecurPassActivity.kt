/*
 * Shows the SecurPass re-enrolment screen, which starts with its content hidden and a progress
 * indicator showing until the presenter calls onOptionSelected with a status and a friendly name.
 * The action button asks the presenter to refresh. When the presenter calls onCancel, an enrolment
 * intent is prepared off the main thread and launched. Whatever that launched screen returns, or
 * any error while preparing it, ends this activity with the abort result code. Subscriptions are
 * kept in a CompositeDisposable that is cleared in onDestroy.
 */
package fr.lantabex.pulsar.login.ui.login.securpass.transfer

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.SchedulerProvider
import unnamed.CoachActionsView
import unnamed.CoachOption
import unnamed.PassThroughIntentContract
import unnamed.ReEnrolmentSecurPassBinding
import unnamed.RefreshableView
import unnamed.SecurpassLauncher
import unnamed.SharedStrings
import unnamed.fromHtml
import unnamed.launchWithIntent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ReEnrolmentSecurPassActivity : MvpActivity<CoachActionsView, RefreshableView>(), CoachActionsView {

    /**
     * This holds a string resource id and is given out as the titleResId.
     */
    private val layoutResId = SharedStrings.login_menu_title
    /**
     * The binding is created without locking on first use in onInit, and is later read only from
     * main-thread callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ReEnrolmentSecurPassBinding.inflate(layoutInflater)
    }
    override val presenter by inject<RefreshableView>()
    private val navigationFlow by inject<SecurpassLauncher>()
    private val configProvider by inject<SchedulerProvider>()
    private val disposables = CompositeDisposable()
    /**
     * The launcher is registered when the activity is constructed, since registerForActivityResult
     * must run before the activity starts; every result from the launched screen ends with the
     * abort code.
     */
    private val resultLauncher = registerForActivityResult(PassThroughIntentContract()) {
        finishWithAbort()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(homeAsUp = false)

        with(binding) {
            // The content stays hidden until onOptionSelected fills it in and makes it visible.
            contentGroup.visibility = View.GONE
            progress.showRes()
            toaster.dismiss()
            actionButton.setOnClickListener { presenter.refresh() }
        }
    }

    override val titleResId: Int? get() =
        layoutResId

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun closeScreen() {
        // closeScreen reports RESULT_CANCELED, while onNavigateBack calls the superclass directly
        // and sets no result here.
        setResult(RESULT_CANCELED)
        super.closeScreen()
    }

    override fun onNavigateBack(): Boolean {
        super.closeScreen()
        return true
    }

    override fun onOptionSelected(securPassReEnrolmentStatus: CoachOption, friendlyName: String) =
        with(binding) {
            contentGroup.visibility = View.VISIBLE
            val description = getString(securPassReEnrolmentStatus.title, friendlyName)
            titleText.text = description.fromHtml()
            descriptionText.text = getString(securPassReEnrolmentStatus.descriptionRes)
            actionButton.text = getString(securPassReEnrolmentStatus.buttonRes)
            progress.hide()
        }

    override fun onCancel() {
        with(binding) {
            // The button stays disabled while the intent is being prepared, which stops repeated
            // requests; resetUi enables it again.
            actionButton.isEnabled = false
            toaster.showResourceMessage()
        }
        // Preparation is subscribed on the io scheduler and its results are delivered on the main
        // scheduler, so doFinally runs resetUi on the main thread after either success or error.
        val disposable = navigationFlow
            .prepareEnrolmentView(this, processContextType = ProcessContextType.USAGE_OUTBAND)
            .observeOn(configProvider.mainScheduler())
            .subscribeOn(configProvider.ioScheduler())
            .doFinally { resetUi() }
            .subscribe(
                { intent -> launchWithIntent(intent, resultLauncher) },
                {
                    finishWithAbort()
                }
            )

        // The subscription is added here so that onDestroy can dispose of a preparation that is
        // still pending.
        disposables += disposable
    }

    private fun resetUi() {
        binding.actionButton.isEnabled = true
        binding.toaster.dismiss()
    }

    private fun finishWithAbort() {
        // result code reported to the caller when the re-enrolment is aborted
        setResult(3)
        finish()
    }
}
