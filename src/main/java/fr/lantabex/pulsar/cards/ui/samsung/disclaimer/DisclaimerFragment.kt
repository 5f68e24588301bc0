/*
 * Shows a loader while an enrolment intent is prepared in the background, then reveals either a
 * button that launches that intent or a button that closes the host activity with result 0.
 * startSecurPassProcess subscribes the preparation into a CompositeDisposable and raises the
 * preparing flag. onStop clears that subscription, and onStart uses the flag together with the
 * empty disposable set to start the preparation again. Both result callbacks lower the flag, so
 * onStart does not repeat a preparation that has already finished.
 */
package fr.lantabex.pulsar.cards.ui.samsung.disclaimer

import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardSecurpassDisclaimerActivityBinding
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import org.koin.android.ext.android.inject
import unnamed.SchedulerProvider
import unnamed.SecurpassLauncher
import unnamed.finishWithResult
import io.reactivex.rxjava3.kotlin.plusAssign
import unnamed.viewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DisclaimerFragment : BaseFragment(
    layoutResId = R.layout.card_securpass_disclaimer_activity
) {

    private val binding by viewBinding(CardSecurpassDisclaimerActivityBinding::bind)

    private val processService: SecurpassLauncher by inject()

    private val configService by inject<SchedulerProvider>()

    private val disposables = CompositeDisposable()

    /**
     * True from the start of a preparation until either callback runs; onStart reads it to tell a
     * preparation cut off by onStop from one that completed.
     */
    private var preparing = false

    private fun startSecurPassProcess() {
        binding.securPassLoader.showRes()
        preparing = true
        // On success the user can open SecurPass, on failure only leave the screen
        disposables += processService.prepareEnrolmentView(
            activity = requireActivity(),
            processContextType = ProcessContextType.UNKNOWN
        )
            .observeOn(configService.mainScheduler())
            .subscribeOn(configService.ioScheduler())
            .subscribe({
                preparing = false
                showSecurPassAction(it)
            }, {
                preparing = false
                showFinishButton()
            })
        // Sent every time a preparation starts, so a restart from onStart tags the page load
        // again.
        tagger.tag(
            "securpass_application_Pageload_didacticielsecurpass",
            "fonctionnalite" to "visualisation pin",
            "type" to "usage"
        )
    }

    override fun onStart() {
        super.onStart()
        // Restarts a preparation that was dropped when the fragment stopped.
        if (preparing && disposables.size() == 0) {
            startSecurPassProcess()
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing here drops any pending callback, so no view is touched while stopped;
        // preparing stays true if the preparation had not finished yet.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host's layout holds the title bar; this layout's own is the SecurPass disclaimer screen's.
        view.findViewById<View>(R.id.toolbar).visibility = View.GONE

        startSecurPassProcess()
    }

    private fun showFinishButton() {
        // Content and the button appear only after the loader's hide callback runs, not the moment
        // the result arrives.
        binding.securPassLoader.hide {
            binding.secretDisclaimerHeadGroup.visibility = View.VISIBLE
            binding.secretDisclaimerInfoBox.visibility = View.VISIBLE
            binding.finishAction.visibility = View.VISIBLE

            binding.finishAction.setOnClickListener {
                activity?.finishWithResult(0)
            }
        }
    }

    private fun showSecurPassAction(intent: Intent) {
        binding.securPassLoader.hide {
            binding.secretDisclaimerHeadGroup.visibility = View.VISIBLE
            binding.secretDisclaimerMessageGroup.visibility = View.VISIBLE
            binding.securPassAction.visibility = View.VISIBLE

            binding.securPassAction.setOnClickListener {
                activity?.startActivity(intent)
            }
        }
    }

    companion object {

        fun create() = DisclaimerFragment()
    }

}
