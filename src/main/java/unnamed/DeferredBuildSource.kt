/*
 * Turns a build step into an onboarding step stream. Each subscription stores its emitter. The
 * built value is then pushed at once when immediate is true, or later when emitBuiltValue is
 * called. A null build completes the stream instead of emitting.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class DeferredBuildSource(
    private val immediate: Boolean,
    override val id: String,
    private val buildStep: () -> PrivateConstructorBase?
) :
    OnboardingFlowStep {
    /**
     * Set only when observeState is subscribed, so calling completeEmitter or emitBuiltValue
     * before then throws; a later subscription replaces the stored emitter.
     */
    private lateinit var emitter: ObservableEmitter<PrivateConstructorBase>

    override fun observeState(): Observable<PrivateConstructorBase> = Observable.create { emitter: ObservableEmitter<PrivateConstructorBase> ->
        onEmitterCreated(emitter)
    }

    private fun onEmitterCreated(emitter: ObservableEmitter<PrivateConstructorBase>) {
        this.emitter = emitter
        if (immediate) emitBuiltValue()
    }

    /** The step's screen is done (skipped or acted on): its stream completes, and the onboarding goes on. */
    override fun refresh() = completeEmitter()

    fun completeEmitter() {
        if (!emitter.isDisposed) emitter.onComplete()
    }

    /**
     * Does nothing once the subscriber has disposed.
     */
    fun emitBuiltValue() {
        if (!emitter.isDisposed) buildStep(
        )?.also {
            emitter.onNext(it)
        } ?: emitter.onComplete()
    }
}
