/*
 * Keeps one ColorSource per drawable resource id, built on first request from the resolved
 * drawable or a placeholder, and looks up drawable ids by name.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context

class PainterCache(private val context: Context) {

   private val painterMap = mutableMapOf<Int, ColorSource>()

   fun getPainter(resourceId: Int): ColorSource {
      // Later calls with the same id return the stored source without resolving again.
      return painterMap.getOrPut(resourceId) {
         val drawable = DrawableResolver.resolve(context, resourceId)
         val resId = if (drawable != null) DrawableResolver.idOf(drawable) else null
         val resolver =
            if (resId != null) {
               resId.toSource()
            } else {
               // Used when the drawable cannot be resolved or yields no id.
               DrawableDefaults.PLACEHOLDER.fromAttribute()
            }

         resolver
      }
   }

   @SuppressLint("DiscouragedApi")
   fun getDrawableResId(name: String): Int? {
      val resourceId = context.resources.getIdentifier(
         name,
         "drawable",
         context.packageName
      )
      // getIdentifier returns 0 when no drawable has this name, which becomes null here.
      return if (resourceId != 0) {
         resourceId
      } else {
         null
      }
   }
}
