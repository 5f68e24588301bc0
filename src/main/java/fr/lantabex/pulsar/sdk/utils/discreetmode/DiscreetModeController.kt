package fr.lantabex.pulsar.sdk.utils.discreetmode

import android.os.Handler
import android.os.Looper
import unnamed.CompletableProvider
import unnamed.DiscreetModeManager
import unnamed.Listener
import unnamed.ShakeDetector
import unnamed.dc0
import unnamed.lm1
import unnamed.ok8
import unnamed.vx5

class DiscreetModeController(private val discreetModeUseCase: DiscreetModeManager,
                             private val shakeDetector: ShakeDetector
) : CompletableProvider, Listener {

    private val activationState: dc0<Boolean> = dc0.i1(false)
    private var active: Boolean = false

    override fun onStart() {
        active = true
        registerShakeListener()
    }

    override fun onStop() {
        active = false
        shakeDetector.stop()
    }

    fun observeDiscreetMode(): vx5<Boolean> {
        return vx5.g(
            discreetModeUseCase.discreetModeStream,
            activationState,
            ActivationCombiner
        ).distinctUntilChanged()
    }

    fun observeActivationOnce(): ok8<Boolean> {
        return observeDiscreetMode().first(false)
    }

    override fun loadCompletable(): lm1 {
        return lm1.y {
            // Loading resets activation to off.
            activationState.c(false)
        }
    }

    fun toggleDiscreetMode() {
        // A missing current value counts as false, so the first toggle activates.
        activationState.c(!(activationState.j1() ?: false))
    }

    /**
     * Each shake stops detection and toggles once. Detection resumes after 2000 ms only if onStop
     * has not been called since.
     */
    private fun registerShakeListener() {
        shakeDetector.onShake {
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
