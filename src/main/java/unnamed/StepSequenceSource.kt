/*
 * Publishes onboarding steps built by subclasses through createStep as an Observable. Each
 * subscription checks canEmit, stores the id as enabled, keeps the emitter and emits step 0, after
 * which callers advance with emitNextStep and close with finish. emitNextStep, restart and finish
 * need a prior subscription, because the emitter is set only there.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

abstract class StepSequenceSource<T : FragmentProvider>(
        private val userPrefs: FeatureDisplayStore,
        private val conf: AppConfiguration,
        private val accessibilityManager: AccessibilityChecker,
        private val stepCount: Int,
        override val id: String,
        private val featureId: Titled
) : OnboardingFlowStep {

    private lateinit var emitter: ObservableEmitter<PrivateConstructorBase>
    private var stepIndex = 0
    private var finished: Boolean = false

    override fun refresh() {
        // lets the sequence run again even if it was already displayed
        finished = true
    }

    /**
     * Deferred, so the gate is checked again at every subscription rather than once at creation.
     */
    override fun observeState(): Observable<PrivateConstructorBase> = Observable.defer {
        if (canEmit()) createStepObservable() else Observable.empty()
    }

    fun finish(navigationKey: NavigationKey? = null) {
        emitter.onNext(OnboardingComplete(navigationKey))
        emitter.onComplete()
        stepIndex = 0
    }

    abstract fun createStep(index: Int): T

    fun emitNextStep() {
        // With stepCount 3, steps 0 to 2 are emitted, later calls do nothing, and the stream stays
        // open until finish.
        if (stepIndex < stepCount) {
            emitter.onNext(createStep(stepIndex))
            stepIndex++
        }
    }

    fun restart() {
        stepIndex = 0
        emitNextStep()
    }

    /**
     * Emits only when the feature is configured, touch exploration is off, and either refresh was
     * called or the id is not yet stored as enabled.
     */
    private fun canEmit() = conf.hasFeature(featureId) && (finished || !userPrefs.isFeatureEnabled(id)) && !accessibilityManager.isTouchExplorationEnabled()

    private fun createStepObservable(): Observable<PrivateConstructorBase> = Observable.create {
        // Once stored, later subscriptions are empty until refresh sets finished again.
        userPrefs.setFeatureEnabled(this.id, true)
        finished = false
        stepIndex = 0
        this.emitter = it
        emitNextStep()
    }
}
