package fr.lantabex.pulsar.appblueb2b;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * An animator as on a device: an endless repeat stays endless (robolectric.properties names this shadow). Robolectric's
 * own plays it twice only, so a loader that shows its content at the end of a cycle (ShimmeringFrameLayout.stopAfterCycle)
 * waited for ever when the server answered during the last one. The job tests' waits move the clock by bounded steps,
 * so an endless animation does not hold them.
 */
@Implements(ValueAnimator.class)
public class LoopingValueAnimator extends ShadowValueAnimator {
    @RealObject private ValueAnimator realObject;

    @Implementation
    @Override
    protected void setRepeatCount(int count) {
        reflector(Animator.class, realObject).setRepeatCount(count);
    }

    @ForType(ValueAnimator.class)
    interface Animator {
        @Direct
        void setRepeatCount(int count);
    }
}
