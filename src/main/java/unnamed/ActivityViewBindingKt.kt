package unnamed

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Use with `by`: the binding is inflated from the activity's inflater on first read; the activity
 * still sets binding.root as its content view.
 */
fun <T : ViewBinding> Activity.viewBinding(
    bindingInflater: (LayoutInflater) -> T
) = lazy(LazyThreadSafetyMode.NONE) { bindingInflater(layoutInflater) }
