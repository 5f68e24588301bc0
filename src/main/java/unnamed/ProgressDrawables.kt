package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * An indeterminate spinner the size of a button icon, in the current text colour; it turns once
 * started (it is Animatable).
 */
fun Context.createProgressDrawable(): Drawable = CircularProgressDrawable(this).apply {
    setStyle(CircularProgressDrawable.DEFAULT)
    strokeWidth = 2 * resources.displayMetrics.density
    centerRadius = 7 * resources.displayMetrics.density
    val colors = obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
    setColorSchemeColors(colors.getColor(0, Color.DKGRAY))
    colors.recycle()
    val size = (24 * resources.displayMetrics.density).toInt()
    setBounds(0, 0, size, size)
}
