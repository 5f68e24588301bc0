/*
 * Tints an ImageView with one colour for every state, going through ImageViewCompat so older API
 * levels are handled too.
 */
package unnamed

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

fun ImageView.setImageTint(@ColorInt color: Int) {
  ImageViewCompat.setImageTintList(
    this,
    ColorStateList.valueOf(color)
  )
}
