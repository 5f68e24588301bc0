/*
 * Shorthand helpers for a fragment: resource lookups through its hosting activity, and child
 * fragment manager transactions that replace the content of a container.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.AnimRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Throws if the fragment is not attached to an activity, as requireActivity does.
 */
fun Fragment.getFragmentColor(@ColorRes colorId: Int): Int =
    ContextCompat.getColor(requireActivity(), colorId)

fun Fragment.getFragmentDrawable(@DrawableRes drawableId: Int): Drawable? =
    AppCompatResources.getDrawable(requireActivity(), drawableId)

fun Fragment.replaceFragmentWithAnimations(
    @IdRes containerId: Int,
    fragment: Fragment,
    @AnimRes animationIn: Int,
    @AnimRes animationOut: Int,
    addToBackStack: Boolean = false,
    executeImmediately: Boolean = false
) {
    childFragmentManager.beginTransaction()
        .apply {
            // The back stack entry is named after the container id; for example, id 2131 gives the
            // name "2131".
            if (addToBackStack) addToBackStack(containerId.toString())
            setCustomAnimations(animationIn, animationOut)
            replace(containerId, fragment)
            // commitNow cannot be used once addToBackStack was called. With a back stack entry,
            // the transaction is therefore committed asynchronously and then forced to run by
            // executePendingTransactions.
            if (executeImmediately && !addToBackStack) commitNow() else commit()
            if (executeImmediately && addToBackStack) childFragmentManager.executePendingTransactions()
        }
}

fun Fragment.replaceFragment(
    @IdRes containerId: Int,
    fragment: Fragment,
    addToBackStack: Boolean = false,
    executeImmediately: Boolean = false,
    allowStateLoss: Boolean = false
) {
    childFragmentManager.beginTransaction()
        .apply {
            if (addToBackStack) addToBackStack(containerId.toString())
            replace(containerId, fragment)
            // This is the same choice as above; allowStateLoss only affects the asynchronous path,
            // because commitNow does not consult it.
            if (executeImmediately && !addToBackStack) commitNow() else if (allowStateLoss) commitAllowingStateLoss() else commit()
            if (executeImmediately && addToBackStack) childFragmentManager.executePendingTransactions()
        }
}
