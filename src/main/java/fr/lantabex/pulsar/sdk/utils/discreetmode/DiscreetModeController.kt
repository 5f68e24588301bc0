/*
 * Switches discreet mode on and off by shaking while the host is started, and exposes the mode as
 * a stream. That stream combines the manager's stream with a local toggle. onStart and onStop
 * control shake listening, and loadCompletable resets the toggle to false.
 */
package fr.lantabex.pulsar.sdk.utils.discreetmode

import android.os.Handler
import android.os.Looper
import unnamed.CompletableProvider
import unnamed.DiscreetModeManager
import unnamed.Listener
import unnamed.ShakeDetector
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DiscreetModeController(private val discreetModeUseCase: DiscreetModeManager,
                             private val shakeDetector: ShakeDetector
) : CompletableProvider, Listener {

    /**
     * Starts false, so the combined mode stays off until toggled, whatever the manager emits.
     */
    private val activationState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Checked by the delayed re-registration so that no listener is added after onStop.
     */
    private var active: Boolean = false

    override fun onStart() {
        active = true
        registerShakeListener()
    }

    override fun onStop() {
        active = false
        shakeDetector.stop()
    }

    /**
     * Emits true only when both sources are true. Nothing is emitted until discreetModeStream
     * emits at least once.
     */
    fun observeDiscreetMode(): Observable<Boolean> {
        return Observable.combineLatest(
            discreetModeUseCase.discreetModeStream,
            activationState,
            ActivationCombiner
        ).distinctUntilChanged()
    }

    fun observeActivationOnce(): Single<Boolean> {
        // Takes the first combined value, or false if the stream completes without emitting.
        return observeDiscreetMode().first(false)
    }

    override fun loadCompletable(): Completable {
        return Completable.fromAction {
            activationState.onNext(false)
        }
    }

    fun toggleDiscreetMode() {
        // The subject has a default value, so this flips false to true and back.
        activationState.onNext(!(activationState.getValue() ?: false))
    }

    private fun registerShakeListener() {
        shakeDetector.onShake {
            // Stopping here and re-registering 2000 ms later on the main looper means repeated
            // shakes within two seconds toggle only once.
            shakeDetector.stop()
            toggleDiscreetMode()
            Handler(Looper.getMainLooper()).postDelayed({
                if (active) {
                    registerShakeListener()
                }
            }, 2000)
        }
    }
}
