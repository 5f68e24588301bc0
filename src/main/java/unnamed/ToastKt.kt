/*
 * Shows a toast right away and returns it; the resource variant resolves the string and delegates
 * to the text variant.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToastResource(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT): Toast {
    return showToast(getString(message), duration)
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT): Toast {
    // show() runs before the toast is returned.
    return Toast.makeText(this, message, duration).apply { show() }
}
