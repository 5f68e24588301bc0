/*
 * Feeds onboarding steps into OnBoardingUseCase and tracks whether a run is in progress. Each
 * change to the extra steps clears the use case's steps and re-adds the biometry step plus the
 * extras, with PriorityStep ones first. It also replaces the subscription that watches for
 * completion. startOnboarding starts at most one run until an OnboardingComplete event, observed
 * on the main scheduler, clears the started flag. Biometry enable/disable and reset pass straight
 * through to their collaborators.
 */
package unnamed

import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class OnboardingPresenter(
    private val schedulers: SchedulerProvider,
    private val biometryOnBoarding: KeyedBiometryOnboarding,
    private val onBoardingUseCase: OnBoardingUseCase
) : ItemsListener2 {

    /**
     * Guards startOnboarding; it is set true on start and cleared only by the completion
     * subscription.
     */
    private var started = false
    private var completionSubscription: Disposable? = null

    init {
        // Registers the biometry step and the completion watcher before any other method can run.
        onItemsChanged(listOf())
    }

    override fun onItemsChanged(extraSteps: List<OnboardingFlowStep>) {
        onBoardingUseCase.clearSteps()
        dispatchSteps(extraSteps)
        // Disposes the previous watcher so repeated item changes don't stack completion handlers.
        completionSubscription?.dispose()
        completionSubscription = onBoardingUseCase.stepsObservable
            .observeOn(schedulers.mainScheduler())
            .filter { it is OnboardingComplete }
            .subscribe {
                started = false
                Timber.d("Onboarding process completed")
            }
    }

    fun startOnboarding(password: String?) {
        if (!started) {
            Timber.d("Starting onboarding process")
            started = true
            biometryOnBoarding.incrementConnectionCount()
            onBoardingUseCase.initOnBoarding(password)
        }
    }

    fun disableBiometry() {
        biometryOnBoarding.dismissOnboarding(false)
    }

    fun reset() {
        onBoardingUseCase.completeOnBoarding()
    }

    fun getEvents(): Observable<PrivateConstructorBase> {
        return onBoardingUseCase.stepsObservable
    }

    fun enableBiometry() {
        biometryOnBoarding.dismissOnboarding(true)
    }

    private fun dispatchSteps(steps: List<OnboardingFlowStep>) {
        // partition keeps each group's original order, so the biometry step leads whichever group
        // it falls into.
        val pair = (listOf(biometryOnBoarding) + steps).partition { it is PriorityStep }
        val (actionObservables, eventObservables) = pair
        // PriorityStep steps are added first, the remaining ones after them.
        (actionObservables + eventObservables).forEach(onBoardingUseCase::addStep)
    }
}
