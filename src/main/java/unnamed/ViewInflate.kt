/*
 * Inflates a layout with this ViewGroup as parent. When attachToRoot is true, LayoutInflater
 * returns the parent itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean): View {
    val inflater = LayoutInflater.from(context)
    return inflater.inflate(layoutRes, this, attachToRoot)
}
