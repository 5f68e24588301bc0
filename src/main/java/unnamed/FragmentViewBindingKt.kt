/*
 * Creates a FragmentViewBindingDelegate for this Fragment, which builds the ViewBinding of type T
 * from a View using the factory.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import fr.lantabex.pulsar.sdk.ui.utils.delegate.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)
