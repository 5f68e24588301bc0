package fr.lantabex.pulsar.appblueb2b

import android.animation.ValueAnimator
import org.robolectric.annotation.Implements

/**
 * In place of Robolectric's ValueAnimator shadow, which repeats an endless animator once: a device repeats it without
 * end, and a loading shimmer hides at its next repeat (ShimmeringFrameLayout.stopAfterCycle), which never came when the
 * list's answer arrived after the one repeat. For a test whose choreographer is paused (frames only as the clock passes
 * them): unpaused, an endless animation's frames would never let the looper's idle() return.
 */
@Implements(ValueAnimator::class)
class EndlessAnimatorShadow
