/*
 * Shows the SecurPass disclaimer screen for a card. It takes one of two paths depending on an
 * intent flag saying whether enrolment was already started at validation. If so, it only shows an
 * in-progress dialog with the activation date. If not, it shows a loader while the enrolment
 * intent is prepared off the main thread, then reveals either an enrol button or a finish button.
 * All user exits tag the action and finish with a result, and the pending preparation is disposed
 * in onDestroy.
 */
package fr.lantabex.pulsar.cards.ui.secretinformation.disclaimer

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.SchedulerProvider
import unnamed.CardIntentExtras
import fr.lantabex.pulsar.cards.databinding.CardSecurpassDisclaimerActivityBinding
import unnamed.LayoutIds
import unnamed.LoginIds
import unnamed.ResourceIds2
import unnamed.SecurpassLauncher
import unnamed.finishWithResult
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

class CardSecurPassDisclaimerActivity : BaseActivity() {

    override val layoutId: Int
        get() = LayoutIds.SECUR_PASS_DISCLAIMER

    private val enrolmentProcess: SecurpassLauncher by inject()
    private val schedulers: SchedulerProvider by inject()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * No locking is used because the binding is only touched from the main thread, in lifecycle
     * callbacks and main-scheduler results.
     */
    private val binding: CardSecurpassDisclaimerActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        CardSecurpassDisclaimerActivityBinding.inflate(layoutInflater)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, false)
        loadDisclaimer()
    }

    private fun loadDisclaimer() {
        // The already-enrolled case skips both the loader and the enrolment preparation entirely.
        if (CardIntentExtras.isSecurPassEnrolledOnValidation(intent)) {
            showInProgressDialog()
        } else {
            binding.securPassLoader.showRes()
            // Any failure here falls back to the finish button, so the loader never stays up. The
            // subscription is kept so onDestroy can release it.
            disposables += enrolmentProcess.prepareEnrolmentView(this, processContextType = ProcessContextType.UNKNOWN)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe(::showEnrolButton, { showFinishButton() })
            // Tagged as soon as preparation starts, not when its result arrives, so the page load
            // is counted even if preparation fails.
            trackPageEvent("securpass_application_Pageload_didacticielsecurpass")
        }
    }

    private fun showEnrolButton(intent: Intent) {
        // The content is revealed only in the loader's hide callback, so the loader and the
        // content are never visible together.
        binding.securPassLoader.hide {
            binding.secretDisclaimerHeadGroup.visibility = View.VISIBLE
            binding.secretDisclaimerMessageGroup.visibility = View.VISIBLE
            binding.securPassAction.visibility = View.VISIBLE
            binding.securPassAction.setOnClickListener {
                // The prepared enrolment screen is started first, then this screen is tagged and
                // finished.
                startActivity(intent)
                trackAndFinish("securpass_application_Clickevent_didacticielsecurpass_sinscrire")
            }
        }
    }

    private fun showInProgressDialog() {
        trackPageEvent("usage_application_Pageload_inscriptionencours")
        DisclaimerFragment.newInstance(
            CardIntentExtras.getSecurPassActivationDate(intent),
            getString(ResourceIds2.card_disclaimer_in_progress_message)
        )
            .show(supportFragmentManager, "CardSecurPassDisclaimerDialogFragment")
    }

    private fun showFinishButton() {
        binding.securPassLoader.hide {
            binding.secretDisclaimerHeadGroup.visibility = View.VISIBLE
            // The failure layout shows the info box and finish button in place of the message
            // group and enrol button.
            binding.secretDisclaimerInfoBox.visibility = View.VISIBLE
            binding.finishAction.visibility = View.VISIBLE
            binding.finishAction.setOnClickListener {
                trackAndFinish("securpass_application_Clickevent_didacticielsecurpass_annuler")
            }
        }
    }

    private fun trackPageEvent(event: String) {
        // Every page event carries the same two fixed attributes. Click events in trackAndFinish
        // send only the event name.
        tagger.tag(
            event,
            "fonctionnalite" to "visualisation pin",
            "type" to "usage"
        )
    }

    private fun trackAndFinish(pageName: String) {
        tagger.tag(pageName)
        finishWithResult()
    }

    /**
     * The toolbar cancel item uses the same tag as the finish button and also finishes with a
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == LoginIds.action_cancel) {
        trackAndFinish("securpass_application_Clickevent_didacticielsecurpass_annuler")
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels a preparation still in flight, so its callbacks cannot touch
        // views after destruction.
        disposables.clear()
    }
}
