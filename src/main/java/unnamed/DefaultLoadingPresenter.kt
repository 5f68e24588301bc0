package unnamed

import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager

/**
 * The confirmation at the end of the SecurPass flows other than the change of PIN. The SecurPass
 * status is read again, so the screens sharing SecurPassManager see the new state; the biometric
 * activation is confirmed when the biometric key of this SecurPass is now held, the enrolment
 * otherwise.
 */
internal class DefaultLoadingPresenter(
    scheduler: SchedulerProvider,
    private val securPassStateUseCase: SecurPassManager,
    private val biometricManager: SecurPassBiometricManager,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ScreenView4>(scheduler),
    LoadingView {

    override fun onRetry() {
        securPassStateUseCase.loadData(true)
            .execute(
                onSuccess = { status ->
                    view.showContent(
                        if (biometricManager.hasKeyFor(status)) PinBiometricSetupType.ACTIVATE_BIOMETRIC
                        else PinBiometricSetupType.ENROLMENT
                    )
                    view.hideLoader()
                },
                onError = {
                    tagManager.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.TECHNICAL_ERROR)
                    view.displayGenericError(it)
                }
            )
    }

    override fun onContinue() {
        view.hideProgress()
    }
}
