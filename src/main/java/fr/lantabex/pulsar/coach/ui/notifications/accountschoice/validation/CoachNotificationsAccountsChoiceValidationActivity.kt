/*
 * Builds the confirmation variant of the account-choice screen. It uses the same list, divider and
 * dock setup as the standard screen, but the save button is relabelled with the validate text. Its
 * block sets RESULT_OK and finishes, and it never calls the presenter. The result is set to
 * RESULT_CANCELED during init, so any exit other than that button reports a cancel to the caller.
 * The presenter is injected with getAccountsChoiceQualifier().
 */
package fr.lantabex.pulsar.coach.ui.notifications.accountschoice.validation

import android.app.Activity
import android.os.Bundle
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.coach.ui.common.accountchoice.adapters.AccountChoiceDividerDecoration
import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.common.AccountsChoiceBaseFragment
import org.koin.android.ext.android.inject
import unnamed.getAccountsChoiceQualifier
import unnamed.AccountsChoicePresenterContract
import unnamed.ThresholdLabels
import unnamed.attachScrollElevation

/**
 * Shows a list of accounts that a user can choose; the screen finishes with an OK result once the choice is validated.
 */
class CoachNotificationsAccountsChoiceValidationActivity : AccountsChoiceBaseFragment() {
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        initToolbar(true)
        supportActionBar?.setTitle(getString(ThresholdLabels.accountsChoiceValidationTitle))
        // This is set before anything else can finish the activity, so leaving through back or the
        // toolbar returns CANCELED.
        setResult(Activity.RESULT_CANCELED)

        with(binding.recyclerView) {
            setHasFixedSize(false)
            adapter = adapters
            // Disable default recycler animations
            itemAnimator = null

            binding.saveChoiceDock.attachScrollElevation(this)
            addItemDecoration(AccountChoiceDividerDecoration(this@CoachNotificationsAccountsChoiceValidationActivity))
        }
        binding.saveButton.run {
            text = getString(ThresholdLabels.validateChoiceLabel)
            b.C(this) {
                // The result has to be set before finish(), because the activity delivers whatever
                // result is current when it finishes.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The qualifier picks a separately named Koin binding of the contract for this screen.
     */
    override val presenter: AccountsChoicePresenterContract by inject(getAccountsChoiceQualifier())
}
