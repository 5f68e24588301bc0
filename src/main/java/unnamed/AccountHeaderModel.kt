/*
 * Pairs a layout resource id with a bind callback that receives a View.
 */
package unnamed

import android.view.View
import androidx.annotation.LayoutRes

data class AccountHeaderModel(@LayoutRes val layoutId: Int, val bind: (view: View) -> Unit)
