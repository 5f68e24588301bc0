/*
 * A bare view that takes its state from a layout model: the helper applies the model once at
 * construction, then a listener passed to the model sets visibility and enabled state.
 */
package unnamed

import android.content.Context
import android.view.View
import com.urbanairship.android.layout.model.b

/**
 * Allows to track visibility changes from model.
 */
class LayoutModelView(context: Context, model: EmptyViewModel) : View(context) {

    init {
        ModelViewHelper.applyModel(this, model)

        model.F(object : b.a {
            override fun e(v: Boolean) {
                // True hides the view with GONE, so it also frees its layout space; false shows it
                // again.
                visibility = if (v) GONE else VISIBLE
            }

            override fun setEnabled(v: Boolean) {
                this@LayoutModelView.isEnabled = v
            }

        })
    }
}
