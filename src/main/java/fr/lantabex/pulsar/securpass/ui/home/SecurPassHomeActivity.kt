/*
 * Hosts the SecurPass home flow and acts as the view its presenter drives. Once the view is ready,
 * it asks the presenter for the next step. The presenter then calls back methods here that swap a
 * fragment into fragmentContainer, or that open another screen and finish this activity. The
 * onboarding entry is read lazily from the launching intent. It chooses the onboarding variant,
 * decides how a result code is handled and controls whether the menu is shown. The method names
 * are inverted: hideProgress shows the loading message on the toaster and showContent dismisses
 * it.
 */
package fr.lantabex.pulsar.securpass.ui.home

import unnamed.openIneligible
import unnamed.openSettings
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.securpass.ui.onboarding.SecurPassOnBoardingFragment
import fr.lantabex.pulsar.securpass.ui.transfer.TransferFragment
import org.koin.android.ext.android.inject
import unnamed.OperationTrayType
import unnamed.SecurPassHomeBinding
import unnamed.SecurPassHomeView
import unnamed.SecurPassOnboardingView
import unnamed.StringIds
import unnamed.ConfirmationDialogType2
import unnamed.ViewIdRegistry
import unnamed.getOnBoardingEntry

class SecurPassHomeActivity : MvpActivity<SecurPassHomeView, SecurPassOnboardingView>(), SecurPassHomeView {

    override val presenter: SecurPassOnboardingView by inject()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { SecurPassHomeBinding.inflate(layoutInflater) }

    /**
     * Read lazily because the intent is only available once the activity exists; later calls reuse
     * the first value.
     */
    private val entry: OperationTrayType by lazy {
        intent.getOnBoardingEntry()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupActionBar(false, false)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        presenter.showNextStep()
    }

    /**
     * The flag reaches resolveEntry as isInvitedFromAgency: true with a DEFAULT entry gives
     * AGENCY_INVITATION onboarding, while any other entry is passed through unchanged.
     */
    override fun setProgress(inProgress: Boolean) {
        replaceFragment(
            ViewIdRegistry.fragmentContainer,
            SecurPassOnBoardingFragment.newInstance(
                presenter.resolveEntry(
                    inProgress,
                    entry
                ),
                false
            )
        )
    }

    /**
     * Settings open only for a DEFAULT entry with RESULT_OK; for example, an AGENCY_INVITATION
     * entry returning RESULT_OK just finishes.
     */
    fun onResultCode(resultCode: Int) {
        if (entry == OperationTrayType.DEFAULT && resultCode == Activity.RESULT_OK) {
            showSettings()
        } else {
            finish()
        }
    }

    override fun showEmpty() {
        // Finishing after opening the ineligible screen keeps Back from returning to this
        // activity.
        openIneligible(this)
        finish()
    }

    override fun showContent() {
        binding.toaster.dismiss()
    }

    override fun hideProgress() {
        binding.toaster.showResourceMessage(StringIds.loadingMessage)
    }

    override fun showContract(transferType: ConfirmationDialogType2) {
        replaceFragment(
            ViewIdRegistry.fragmentContainer,
            TransferFragment.create(
                isOnBoarding = false,
                isTransfer = transferType == ConfirmationDialogType2.TRANSFER
            )
        )
    }

    /**
     * A retry and a close from the presenter look the same to the user: both show the generic
     * message.
     */
    override fun showRetry() = showGenericMessage()

    override fun showSettings() {
        openSettings(this)
        finish()
    }

    override fun close() = showGenericMessage()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // When the entry does not allow the generic close, the menu is emptied but true is still
        // returned, so an empty menu is displayed.
        if (!entry.menuGenericClose) {
            // hide the menu options
            menu.clear()
        }
        return true
    }
}
