/*
 * Lets an implementer swap the fragment shown in its containerId view, with optional enter, exit
 * and pop animations, a back-stack entry and state-loss allowance. The default replace works only
 * when the implementer is a FragmentActivity.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment

interface FragmentNavigator {
    val containerId: Int

    fun replace(
        fragment: Fragment, enter: Int? = null,
        exit: Int? = null,
        popEnter: Int? = null,
        popExit: Int? = null,
        addBackStack: Boolean = false,
        allowStateLoss: Boolean = false
    ) {
        // Any other implementer must override replace, or every call throws a RuntimeException.
        if (this is FragmentActivity)
            this.replaceFragment(
                containerId,
                fragment,
                enter,
                exit,
                popEnter,
                popExit,
                addBackStack,
                allowStateLoss
            )
        else
            throw RuntimeException("Virtual method FragmentNavigator.replace(...) not defined in child.")
    }
}
