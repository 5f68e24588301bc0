/*
 * Extension functions on FragmentActivity that build and commit fragment transactions on
 * supportFragmentManager. replaceFragment and addFragment pass their add or replace as a lambda to
 * commitTransaction, which sets the back stack, the optional animations and the commit mode.
 * replaceFragmentWithAnimation and removeFragmentByTag build their own transactions and always use
 * commit().
 */
package fr.lantabex.pulsar.sdk.utils.extension.android

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import unnamed.AnimResIds

/**
 * Replace a [Fragment] inside an [Activity]
 *
 * @param frameId the "id" for the fragment in layout
 * @param fragment the fragment to inject
 */
fun FragmentActivity.replaceFragment(
    @IdRes frameId: Int,
    fragment: Fragment,
    @AnimatorRes @AnimRes enter: Int? = null,
    @AnimatorRes @AnimRes exit: Int? = null,
    @AnimatorRes @AnimRes popEnter: Int? = null,
    @AnimatorRes @AnimRes popExit: Int? = null,
    addBackStack: Boolean = false,
    allowStateLoss: Boolean = false,
    tag: String? = null
) {
    // The lambda runs inside commitTransaction after the back stack and animation settings are
    // applied.
    commitTransaction(enter, exit, popEnter, popExit, addBackStack, allowStateLoss) {
        replace(frameId, fragment, tag)
    }
}

fun FragmentActivity.replaceFragmentWithAnimation(
    @IdRes frameId: Int,
    fragment: Fragment,
    addBackStack: Boolean = false,
    tag: String? = null
) {
    supportFragmentManager.beginTransaction().apply {
        if (addBackStack) {
            // The entry is named with frameId as a string, unlike commitTransaction, which adds an
            // unnamed entry.
            addToBackStack(frameId.toString())
        }
        // Custom animations apply only to operations added after this call, so they must be set
        // before replace.
        setCustomAnimations(
            AnimResIds.fragment_enter,
            AnimResIds.fragment_exit,
            AnimResIds.fragment_pop_enter,
            AnimResIds.fragment_pop_exit
        )
        replace(frameId, fragment, tag)
    }.also {
        // commit() throws IllegalStateException once the activity state is saved, because this
        // helper has no state-loss option.
        it.commit()
    }
}

fun FragmentActivity.removeFragmentByTag(tag: String) {
    // Does nothing when no fragment carries the tag.
    supportFragmentManager.findFragmentByTag(tag)?.let {
        supportFragmentManager.beginTransaction().apply {
            remove(it)
        }.also {
            it.commit()
        }
    }
}

/**
 * Add a [Fragment] inside an [Activity]
 *
 * @param frameId the "id" for the fragment in layout
 * @param fragment the destination fragment
 */
fun FragmentActivity.addFragment(
    @IdRes frameId: Int,
    fragment: Fragment,
    @AnimatorRes @AnimRes enter: Int? = null,
    @AnimatorRes @AnimRes exit: Int? = null,
    @AnimatorRes @AnimRes popEnter: Int? = null,
    @AnimatorRes @AnimRes popExit: Int? = null,
    addBackStack: Boolean = false,
    allowStateLoss: Boolean = false,
    tag: String? = null,
) {
    commitTransaction(enter, exit, popEnter, popExit, addBackStack, allowStateLoss) {
        add(frameId, fragment, tag)
    }
}

private fun FragmentActivity.commitTransaction(
    @AnimatorRes @AnimRes enter: Int?,
    @AnimatorRes @AnimRes exit: Int?,
    @AnimatorRes @AnimRes popEnter: Int?,
    @AnimatorRes @AnimRes popExit: Int?,
    addBackStack: Boolean,
    allowStateLoss: Boolean,
    transaction: FragmentTransaction.() -> FragmentTransaction
) {
    supportFragmentManager.beginTransaction().apply {
        if (addBackStack) {
            addToBackStack(null)
        }
        // Animations are set only when both enter and exit are given. The pop pair is used only
        // when both pop values are also non-null; for example, with popExit null the two-argument
        // form runs and no pop animations are set.
        if (enter != null && exit != null) {
            if (popEnter != null && popExit != null) {
                setCustomAnimations(enter, exit, popEnter, popExit)
            } else {
                setCustomAnimations(enter, exit)
            }
        }
        // Runs after setCustomAnimations so the caller's add or replace receives the animations.
        transaction()
    }.also {
        if (allowStateLoss) {
            // commitAllowingStateLoss avoids the exception thrown after the activity state is
            // saved, but the change is lost if the activity is later restored from that state.
            it.commitAllowingStateLoss()
        } else {
            it.commit()
        }
    }
}
