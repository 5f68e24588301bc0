package unnamed

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/** Replaces the child fragment in [containerId] with enter/exit animations. */
fun Fragment.replaceFragmentAnimated(
    @IdRes containerId: Int,
    fragment: Fragment,
    @AnimRes enter: Int,
    @AnimRes exit: Int,
    allowStateLoss: Boolean = false,
) {
    childFragmentManager.beginTransaction().apply {
        setCustomAnimations(enter, exit)
        replace(containerId, fragment)
        if (allowStateLoss) commitAllowingStateLoss() else commit()
    }
}
