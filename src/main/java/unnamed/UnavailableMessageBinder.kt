/*
 * Stateless function that binds an inflated view to UnavailableMessageLayoutBinding.
 * UnavailableMessageFragment passes it to viewBinding.
 */
package unnamed

import android.view.View
import io.reactivex.rxjava3.functions.Function

internal object UnavailableMessageBinder : (View) -> UnavailableMessageLayoutBinding {
    override fun invoke(view: View): UnavailableMessageLayoutBinding = UnavailableMessageLayoutBinding.bind(view)
}
