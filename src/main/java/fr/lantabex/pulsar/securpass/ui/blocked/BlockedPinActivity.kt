/*
 * Shows a blocked-PIN screen whose behaviour comes from intent extras (keyring id, process
 * context, locked-from-SecurPass-only flag) and whose text is filled by the presenter through
 * showDetail. Retry asks the presenter to restart the keyring process, and close finishes with a
 * slide-down transition. When the presenter calls startEnrolment, the loader is shown and an
 * enrolment intent is built on the io scheduler and delivered on the main scheduler. Success
 * launches it modally and finishes this screen, while failure hides the loader and shows a generic
 * error. Pending subscriptions are held in disposables until onDestroy.
 */
package fr.lantabex.pulsar.securpass.ui.blocked

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.securpass.R
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import unnamed.SecurPassBlockedContract
import unnamed.DialogPreset
import unnamed.SchedulerProvider
import unnamed.SecurPassBlockedBinding
import unnamed.SecurPassBlockedView
import unnamed.SecurpassLauncher
import unnamed.StringIds
import unnamed.displaySecurPassUnavailable
import unnamed.prefixSecurPassLog
import unnamed.startModalActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Securpass blocked activity
 */
internal class BlockedPinActivity :
    MvpActivity<SecurPassBlockedView, SecurPassBlockedContract>(),
    SecurPassBlockedView {

    private val enrolmentViewFactory by inject<SecurpassLauncher>()
    private val schedulers by inject<SchedulerProvider>()
    private val disposables = CompositeDisposable()

    /**
     * The presenter is created with the locked flag read from the intent, so it depends on the
     * launching intent's extras at first access.
     */
    override val presenter: SecurPassBlockedContract by inject {
        parametersOf(isLockedFromSecurPassOnly)
    }

    /**
     * A missing extra yields an empty string, which is still passed to the presenter on retry.
     */
    private val keyringId: String
        get() = intent.getStringExtra("SECURPASS_KEYRING_ID") ?: ""

    /**
     * The int extra is used as an index into the enum's declaration order. With no extras,
     * UNKNOWN's ordinal is used, so the result is UNKNOWN.
     */
    private val processContextType: ProcessContextType
        get() = ProcessContextType.values()[intent?.extras?.getInt("PROCESS_CONTEXT") ?: ProcessContextType.UNKNOWN.ordinal]

    private val isLockedFromSecurPassOnly: Boolean
        get() = intent?.extras?.getBoolean("LOCKED_FROM_SECURPASS_ONLY", false) ?: false

    /**
     * Inflated once on first access in onInit. It is not synchronised, so it is meant for
     * main-thread use only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SecurPassBlockedBinding.inflate(layoutInflater)
    }

    /**
     * The pending transition is applied right after finish so the closing animation replaces the
     * default one.
     */
    private fun finishWithTransition() {
        super.finish()
        overridePendingTransition(R.anim.activity_finish_enter, R.anim.activity_move_down)
    }

    /**
     * Each retry re-reads the keyring id and context from the intent.
     */
    private fun onRetryClick(view: View) {
        presenter.startKeyringProcess(keyringId, processContextType)
    }

    private fun onCloseClick(view: View) {
        finishWithTransition()
    }

    /**
     * Every field of the preset is a resource id, resolved here into strings and a drawable.
     */
    override fun showDetail(blockedPinEntity: DialogPreset) {
        binding.title.text = getString(blockedPinEntity.title)
        binding.description.text = getString(blockedPinEntity.description)
        binding.retryButton.text = getString(blockedPinEntity.firstActionName)
        binding.closeButton.text = getString(blockedPinEntity.secondActionName)
        binding.illustration.setImageResource(blockedPinEntity.illustration)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(false, false)

        b.C(binding.retryButton) { view -> onRetryClick(view) }
        b.C(binding.closeButton) { view -> onCloseClick(view) }

        // The context is applied after setContentView, so presenter callbacks such as showDetail
        // can write into the bound views.
        presenter.applyProcessContext(processContextType)
    }

    /**
     * Finishing after the modal start keeps the blocked screen out of the back stack.
     */
    fun launchEnrolmentIntent(intent: Intent) {
        hideLoader()
        startModalActivity(intent)
        finish()
    }

    /**
     * Clearing drops any pending enrolment subscription, so its callbacks cannot reach a destroyed
     * activity.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Despite its name, this hides the loader and shows the unavailable message, whose callback
     * calls dismiss.
     */
    override fun showLoading() {
        hideLoader()
        displaySecurPassUnavailable {
            dismiss()
        }
    }

    /**
     * onBack here only shows the loader message, which stays visible until the enrolment intent
     * arrives or preparation fails.
     */
    override fun startEnrolment(enrolmentOriginType: EnrolmentOriginType) {
        onBack()
        disposables += enrolmentViewFactory.prepareEnrolmentView(this, enrolmentOriginType, processContextType)
                .observeOn(schedulers.mainScheduler())
                .subscribeOn(schedulers.ioScheduler())
                .subscribe(
                    { intent ->
                        launchEnrolmentIntent(intent)
                    },
                    { throwable ->
                        hideLoader()
                        Timber.e(throwable, "Impossible to get enrolment view".prefixSecurPassLog())
                        displayGenericError(throwable)
                    }
                )
    }

    override fun closeScreen() {
        finishWithTransition()
    }

    override fun onBack() {
        binding.loader.showRes(StringIds.loaderMessage)
    }

    fun hideLoader() {
        binding.loader.hide()
    }

    /**
     * Back navigation is disabled only for the USAGE_OUTBAND context.
     */
    override val isBackEnabled: Boolean
        get() = processContextType != ProcessContextType.USAGE_OUTBAND
}
