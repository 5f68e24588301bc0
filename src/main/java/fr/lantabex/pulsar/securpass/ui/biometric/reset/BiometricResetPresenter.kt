package fr.lantabex.pulsar.securpass.ui.biometric.reset

import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import unnamed.BasePresenter
import unnamed.Dispose
import unnamed.PresenterHolder
import unnamed.SecurPassOnboarding
import unnamed.SchedulerProvider
import unnamed.SecurPassManager

internal class BiometricResetPresenter(
    scheduler: SchedulerProvider,
    private val onBoardingSecurPass: SecurPassOnboarding,
    private val biometricManager: SecurPassBiometricManager,
    private val securPassStateUseCase: SecurPassManager
) : BasePresenter<PresenterHolder<Dispose>>(scheduler), Dispose {

    override fun start() {
        super.start()
        // The account list loaded at start is checked, so the key is deleted when a matching
        // keyring is found. Errors are ignored.
        securPassStateUseCase.loadData()
            .execute(
                onSuccess = { accountList ->
                    // Drop the biometric key still stored for this keyring
                    if (biometricManager.hasKeyFor(accountList)) {
                        biometricManager.deleteKey(accountList.keyringId!!)
                    }
                },
                onError = { }
            )
    }

    /**
     * Releases no subscription; it only refreshes the SecurPass onboarding state.
     */
    override fun dispose() {
        onBoardingSecurPass.refresh()
    }
}
