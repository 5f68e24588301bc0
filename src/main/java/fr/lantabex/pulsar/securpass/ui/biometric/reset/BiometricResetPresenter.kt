package fr.lantabex.pulsar.securpass.ui.biometric.reset

import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import unnamed.BasePresenter
import unnamed.Dispose
import unnamed.OnBoardingSecurPass
import unnamed.PresenterHolder
import unnamed.SchedulerProvider
import unnamed.SecurPassManager

internal class BiometricResetPresenter(
    scheduler: SchedulerProvider,
    private val onBoardingSecurPass: OnBoardingSecurPass,
    private val biometricManager: SecurPassBiometricManager,
    private val securPassStateUseCase: SecurPassManager
) : BasePresenter<PresenterHolder<Dispose>>(scheduler), Dispose {

    override fun start() {
        super.start()
        // Every account list emitted while started is checked, so the key is deleted as soon as a
        // matching keyring appears. Stream errors are ignored.
        securPassStateUseCase.observeAccountList()
            .observe(
                onNext = { accountList ->
                    // Drop the biometric key still stored for this keyring
                    if (biometricManager.hasKeyFor(accountList)) {
                        biometricManager.deleteKey(accountList.keyringId)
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
