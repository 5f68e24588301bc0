/*
 * Runs the change-PIN flow on screen. The presenter reports each step change to onPeriodChanged,
 * which builds a PinFragment in verify, new or confirm mode and puts it into the low_s container,
 * using animations chosen from the previous and current steps. The final Success step adds a
 * ChangeProcessFragment instead. onInit fades the frame in, and onFinishProcess fades it out and
 * slides the content down before the activity finishes.
 */
package fr.lantabex.pulsar.securpass.ui.changepin

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.annotation.AnimRes
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.securpass.ui.pin.PinFragment
import fr.lantabex.pulsar.securpass.ui.success.changeprocess.ChangeProcessFragment
import org.koin.android.ext.android.inject
import unnamed.AnimResIds
import unnamed.AuthenticationFlowType
import unnamed.BiometricAction
import unnamed.ChangePinBinding
import unnamed.ChangePinPresenterContract
import unnamed.DialKeyItem
import unnamed.ChangePinView
import unnamed.PinScreenMode
import unnamed.PinStep
import unnamed.SecurPassNavigationContext
import unnamed.StringResIds
import unnamed.TransitionAnimResIds
import unnamed.ViewIdRegistry
import unnamed.hideKeyboard
import unnamed.setLayoutNoLimits

class ChangePinActivity : MvpActivity<ChangePinView, ChangePinPresenterContract>(), ChangePinView {

    override val presenter: ChangePinPresenterContract by inject()
    override val titleRes = StringResIds.change_pin_title

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ChangePinBinding.inflate(layoutInflater) }
    /**
     * The platform's long animation time in milliseconds; both the fade-in in onInit and
     * runFinishAnimation use it, so entry and exit last equally long.
     */
    private val animationDuration by lazy { resources.getInteger(android.R.integer.config_longAnimTime).toLong() }
    /**
     * Computed once per activity, so every PinFragment created in onPeriodChanged receives this
     * same key list.
     */
    private val pinHints by lazy {
        DialKeyItem.getKeys()
    }

    /**
     * The previous step only affects which animation showPinStep uses. PinCreation passes on its
     * displayDifferentPinError flag, so the new-PIN screen can show a mismatch error.
     */
    override fun onPeriodChanged(currentState: PinStep, previousState: PinStep) {
        when (currentState) {
            is PinStep.Intro -> showPinStep(
                currentState,
                previousState,
                PinFragment.create(
                    navigationInformation = SecurPassNavigationContext(
                        pinType = PinScreenMode.MODIFICATION_VERIFY,
                        pinProcessType = AuthenticationFlowType.CHANGE_PIN,
                    ),
                    keyList = pinHints
                )
            )
            is PinStep.PinCreation -> showPinStep(
                currentState,
                previousState,
                PinFragment.create(
                    navigationInformation = SecurPassNavigationContext(
                        pinType = PinScreenMode.MODIFICATION_NEW,
                        pinProcessType = AuthenticationFlowType.CHANGE_PIN,
                    ),
                    keyList = pinHints,
                    displayDifferentPinError = currentState.displayDifferentPinError
                )
            )
            is PinStep.Confirmation -> showPinStep(
                currentState,
                previousState,
                PinFragment.create(
                    navigationInformation = SecurPassNavigationContext(
                        pinType = PinScreenMode.MODIFICATION_CONFIRM,
                        pinProcessType = AuthenticationFlowType.CHANGE_PIN,
                    ),
                    keyList = pinHints
                )
            )
            is PinStep.Success -> showSuccessScreen()
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // Turns off the default window transition, so the frame fade below is the only visible
        // entry effect.
        overridePendingTransition(TransitionAnimResIds.no_anim, TransitionAnimResIds.no_anim)
        hideKeyboard()
        setLayoutNoLimits()

        binding.frame.apply {
            // Animates the frame alpha to 1; runFinishAnimation later drives it back to 0.
            animate().setDuration(animationDuration).alpha(1F).start()
        }
    }

    override val showToolbar = false

    private fun showSuccessScreen() {
        // Added rather than replaced, so the success fragment sits on top of the current PIN
        // fragment in low_s.
        addFragment(
            frameId = ViewIdRegistry.low_s, fragment = ChangeProcessFragment.newInstance(
                confirmProcessType = BiometricAction.CHANGE_PIN
            ), enter = AnimResIds.enter_animation, exit = AnimResIds.exit_animation
        )
    }

    private fun showPinStep(
        currentState: PinStep,
        previousState: PinStep,
        pinFragment: PinFragment,
    ) {
        //Avoid a screen jump when coming back from the confirmation step
        if (previousState is PinStep.Confirmation && currentState == PinStep.PinCreation()) {
            // Stacks the new-PIN fragment over the confirmation one with no enter animation and
            // exit_step as the exit animation, instead of replacing it.
            addFragment(
                frameId = ViewIdRegistry.low_s, fragment = pinFragment,
                enter = TransitionAnimResIds.no_anim, exit = TransitionAnimResIds.exit_step
            )
        } else {
            @AnimRes
            val enterAnim = if (currentState == PinStep.Intro) {
                TransitionAnimResIds.enter_success
            } else {
                TransitionAnimResIds.enter_step
            }

            // Replaces the fragment already in low_s and plays no exit animation for it.
            replaceFragment(
                frameId = ViewIdRegistry.low_s, fragment = pinFragment,
                enter = enterAnim, exit = TransitionAnimResIds.no_anim
            )
        }
    }

    private fun runFinishAnimation() {
        // Runs from 1 to 0. Each frame sets the frame alpha to the current value and moves the
        // content down by (1 - value) * 2000, so at 0.5 the content is 1000 px down and at the end
        // it is 2000 px down.
        ValueAnimator.ofFloat(1F, 0F).apply {
            duration = animationDuration
            addUpdateListener { animator ->
                val alphaValue = animator.animatedValue as Float
                binding.frame.alpha = alphaValue
                binding.content.translationY = (1 - alphaValue) * 2000
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Finishing only at the end lets the fade complete, and disabling the pending
                    // transition stops a default exit animation from playing over it.
                    finish()
                    overridePendingTransition(TransitionAnimResIds.no_anim, TransitionAnimResIds.no_anim)
                }

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) = Unit
            })
            start()
        }
    }

    /**
     * Called by the presenter's view contract; it plays the exit animation instead of finishing
     * right away.
     */
    override fun onFinishProcess() {
        runFinishAnimation()
    }

    companion object
}
