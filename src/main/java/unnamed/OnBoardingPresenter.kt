/*
 * Forwards each onboarding step emitted by the step manager to the view after logging it, and
 * resets the login state when the completion step arrives.
 */
package unnamed

import timber.log.Timber

class OnBoardingPresenter(
  scheduler: SchedulerProvider,
  private val onBoardingStepManager: OnboardingPresenter,
  private val loginUseCase: LoginUseCase
  ) : BasePresenter<LoginOnBoardingView>(scheduler), LoginOnBoardingPresenterContract {

    override fun start() {
        super.start()
        subscribe(onBoardingStepManager.getEvents(),
            onNext = ::handleOnBoardingState,
            onComplete = { Timber.d("OnBoarding complete") },
            onError = { error -> Timber.e(error, "OnBoarding error: $error") }
        )
    }

    /**
     * The message may be null and is passed unchanged to start onboarding.
     */
    override fun setMessage(message: String?) {
        onBoardingStepManager.startOnboarding(message)
    }

    private fun handleOnBoardingState(state: PrivateConstructorBase) {
        Timber.d("New onboarding step: $state")
        // The reset runs before the view receives the completion step.
        if (state is OnboardingComplete) {
            loginUseCase.resetLoginState()
        }

        view.onAction(state)
    }
}
