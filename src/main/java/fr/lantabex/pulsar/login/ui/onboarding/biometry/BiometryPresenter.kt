/*
 * Runs a biometric enrollment step by reacting to each state the biometric manager emits once
 * start has subscribed to it. refresh reads the login password and asks the manager for a
 * registration prompt, which is shown on the view. EnrollmentSuccess disables biometry on the
 * onboarding manager. Idle and Failed cancel the prompt, and when autoRun is true they also enable
 * biometry through hideEmpty. Errors from the state stream or from creating the prompt open an
 * error dialog with two actions. The first action asks for fingerprint permission and the second
 * enables biometry.
 */
package fr.lantabex.pulsar.login.ui.onboarding.biometry

import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import fr.lantabex.pulsar.login.domain.biometric.BiometricState
import timber.log.Timber
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.BiometryView
import unnamed.ListView4
import unnamed.LoginUseCase
import unnamed.OnboardingPresenter

class BiometryPresenter(
    scheduler: SchedulerProvider,
    private val pulsarOnBoardingStepManager: OnboardingPresenter,
    private val loginUseCase: LoginUseCase,
    private val biometricManager: BiometricAuthenticationManager,
    private val autoRun: Boolean
) : BasePresenter<BiometryView>(scheduler), ListView4 {

    /**
     * Error is matched by type because it carries a message, while Idle and Failed are compared by
     * equality. Any other state is ignored.
     */
    private fun handleBiometricManagerState(state: BiometricState) {
        if (state is BiometricState.EnrollmentSuccess) {
            pulsarOnBoardingStepManager.disableBiometry()
        } else if (state == BiometricState.Idle || state == BiometricState.Failed) {
            // With autoRun false this only cancels the prompt and leaves biometry as it was.
            handleAutoRun(autoRun)
        } else if (state is BiometricState.Error) {
            showBiometricError(state)
        }
    }

    /**
     * err is null when the failure comes from refresh, so only errors from the state stream are
     * logged here.
     */
    private fun showBiometricError(err: BiometricState.Error? = null) {
        if (err != null) {
            Timber.d(err.message)
        }
        view.showErrorDialog(
            {
                view.cancelPrompt()
                showEmpty()
            },
            {
                // Passing true means this dialog action always enables biometry, whatever autoRun
                // is.
                handleAutoRun(true)
            }
        )
    }

    override fun refresh() {
        val password = loginUseCase.password
        try {
            // If the manager returns null, nothing is shown and no error dialog opens.
            biometricManager.createRegisterPrompt(password)?.let {
                view.showBiometricPrompt(it)
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Erreur lors de la création de la clef de chiffrement pour la biométrie")
            showBiometricError()
        }
    }

    private fun handleAutoRun(withDialog: Boolean) {
        view.cancelPrompt()
        if (withDialog) {
            hideEmpty()
        }
    }

    override fun showEmpty() {
        view.requestFingerprintPermission()
    }

    override fun hideEmpty() {
        pulsarOnBoardingStepManager.enableBiometry()
    }

    override fun isRefreshing() = biometricManager.isBiometryEnabled()
    override fun canLoadMore() = biometricManager.isNoneEnrolled()

    override fun start() {
        subscribe(biometricManager.biometricState, ::handleBiometricManagerState)
    }
}
