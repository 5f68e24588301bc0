package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * Colour ints from a colour resource or from a theme attribute; each function takes either kind
 * of id.
 */
object ContextColors {
    fun getColor(context: Context, id: Int): Int =
        if (context.resources.getResourceTypeName(id) == "attr") {
            TypedValue().also { context.theme.resolveAttribute(id, it, true) }.let { value ->
                if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
            }
        } else {
            ContextCompat.getColor(context, id)
        }

    fun getColorCompat(context: Context, id: Int): Int = getColor(context, id)
    fun colorOf(context: Context, id: Int): Int = getColor(context, id)
    fun colorFromResource(context: Context, id: Int): Int = getColor(context, id)
    fun resolveColor(context: Context, id: Int): Int = getColor(context, id)
    fun resolve(context: Context, id: Int): Int = getColor(context, id)
    fun getColorFromAttr(context: Context, id: Int): Int = getColor(context, id)
    fun colorFromAttr(context: Context, id: Int): Int = getColor(context, id)
    fun colorFromAttribute(context: Context, id: Int): Int = getColor(context, id)
}

fun Context.getColorFromAttr(id: Int): Int = ContextColors.getColor(this, id)

fun Context.getColorCompat(id: Int): Int = ContextColors.getColor(this, id)
