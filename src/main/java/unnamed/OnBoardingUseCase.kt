/*
 * Runs the registered onboarding steps one after another and relays their states through one
 * observable. After steps are added, initOnBoarding concatenates each step's state stream,
 * followed by an OnboardingComplete, and forwards the emissions on the main scheduler until
 * completion. The steps list is shared by every method.
 */
package unnamed

import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.kotlin.plusAssign

class OnBoardingUseCase(
    private val scheduler: SchedulerProvider
) {
    /**
     * A PublishSubject delivers only to current subscribers, so stepsObservable must be observed
     * before initOnBoarding emits.
     */
    private val stepSubject = PublishSubject.create<PrivateConstructorBase>()
    val stepsObservable: Observable<PrivateConstructorBase> = stepSubject
    val steps = mutableListOf<OnboardingFlowStep>()
    private val disposables = CompositeDisposable()

    /* Steps of the feature matching [id], or null when no id is given */
    private fun stepsFor(id: String?): List<Observable<PrivateConstructorBase>>? =
        id?.let {
            // With an id, only the first matching step is refreshed and run. An unknown id yields
            // an empty list, which leads straight to completion.
            steps.find { it.id == id }?.let { step ->
                step.refresh()
                listOf(processSteps(step).onErrorComplete())
            } ?: emptyList<Observable<PrivateConstructorBase>>()
        }

    fun initOnBoarding(id: String?) {
        when {
            steps.isEmpty() -> stepSubject.onNext(OnboardingComplete())
            else -> {
                // Drops the previous run's subscription, so two runs never emit at once.
                disposables.clear()
                val stepsToExecute =
                    stepsFor(id) ?: steps.map { feature ->
                        processSteps(feature).onErrorComplete()
                    }
                // takeUntil forwards the first OnboardingComplete and then stops, whether a step
                // emits it or the appended one is reached.
                val subscription = Observable.concat(stepsToExecute + Observable.just(OnboardingComplete()))
                    .takeUntil(CompletePredicate)
                    .doOnError(OnBoardingErrorLogger)
                    .observeOn(scheduler.mainScheduler())
                    .subscribe { stepSubject.onNext(it) }

                disposables += subscription
            }
        }
    }

    fun addStep(step: OnboardingFlowStep) {
        steps.add(step)
    }

    /**
     * A MandatoryFeature's stream ends just before its OnboardingComplete, so that state does not
     * end the whole run. Other steps pass it through, which ends the run.
     */
    private fun processSteps(feature: OnboardingFlowStep): Observable<PrivateConstructorBase> {
        return feature.observeState().let { state ->
            when (feature) {
                is MandatoryFeature -> state.takeWhile(NotCompletePredicate)
                else -> state
            }
        }
    }

    fun clearSteps() {
        steps.clear()
    }

    fun completeOnBoarding() {
        stepSubject.onNext(OnboardingComplete())
    }

    private object OnBoardingErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.e(error, "OnBoardingUseCase - Uncaught error during Onboarding: $error")
        }
    }

    private object CompletePredicate : Predicate<PrivateConstructorBase> {
        override fun test(state: PrivateConstructorBase): Boolean = state is OnboardingComplete
    }

    private object NotCompletePredicate : Predicate<PrivateConstructorBase> {
        override fun test(state: PrivateConstructorBase): Boolean = state !is OnboardingComplete
    }
}
