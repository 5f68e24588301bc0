/*
 * Hosts a single-container enrollment flow that starts on a verification step and then swaps the
 * container's fragment as the injected presenter calls back through the view methods. Each outcome
 * maps either to a screen (the in-progress disclaimer with its activation date, the Samsung retry
 * disclaimer, or confirmation) or to finishing with a result. The caller reads the outcome from
 * the activity result: showLoading finishes with RESULT_OK, and hideLoading finishes with
 * RESULT_CANCELED.
 */
package fr.lantabex.pulsar.cards.ui.samsung

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.ui.samsung.confirmation.ConfirmationFragment
import fr.lantabex.pulsar.cards.ui.samsung.disclaimer.DisclaimerFragment as SamsungDisclaimerFragment
import fr.lantabex.pulsar.cards.ui.samsung.verification.VerificationFragment
import fr.lantabex.pulsar.cards.ui.secretinformation.disclaimer.DisclaimerFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragmentWithAnimation
import org.koin.android.ext.android.inject
import unnamed.CardSamsungEnrollmentView
import unnamed.SecurPassView3
import unnamed.finishWithResult

class CardSamsungEnrollmentActivity : MvpActivity<CardSamsungEnrollmentView, SecurPassView3>(), CardSamsungEnrollmentView {

    override val presenter: SecurPassView3 by inject()
    override val titleResId: Int = R.string.card_samsung_enrollment_authentication_activity_title

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(R.layout.fragment_container_layout)
        setupToolbar(false, false)

        // The verification step gets the launching intent's EXTRA_TEXT, or an empty string when
        // that extra is absent.
        addFragment(
            frameId = R.id.fragment_container,
            fragment = VerificationFragment.create(intent.getStringExtra(Intent.EXTRA_TEXT) ?: "")
        )
    }

    override fun showMessage(activationDate: String) {
        replaceFragmentWithAnimation(
            R.id.fragment_container,
            DisclaimerFragment.newInstance(
                activationDate,
                getString(R.string.card_samsung_enrollment_in_progress_message_in_app)
            ),
            false
        )
        // The page-load event is tagged each time the in-progress screen replaces the container.
        tagger.tag(
            "usage_application_Pageload_inscriptionencours",
            "fonctionnalite" to "samsung pay",
            "type" to "usage",
        )

    }

    override fun onRetry() {
        presenter.onRefresh()
    }

    override fun showRetry() {
        replaceFragmentWithAnimation(R.id.fragment_container, SamsungDisclaimerFragment.create(), false)
    }

    override fun showLoading() {
        // This approves the step-up rather than showing a loader: the reply carries
        // STEP_UP_RESPONSE set to approved before the activity finishes.
        val replyIntent = Intent()
        replyIntent.putExtra("STEP_UP_RESPONSE", "approved")
        setResult(Activity.RESULT_OK, replyIntent)
        finish()
    }

    override fun hideLoading() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through presenter.onRefresh, and returning true marks it handled. In
        // EnrollmentPresenter that call logs out and then calls hideLoading, which cancels the
        // activity.
        presenter.onRefresh()
        return true
    }

    override fun navigateBack() {
        replaceFragmentWithAnimation(R.id.fragment_container, ConfirmationFragment.newInstance(), false)
    }
}
