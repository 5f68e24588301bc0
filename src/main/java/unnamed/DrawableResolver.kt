package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Drawables from their resource ids, tinted with a colour int when one is given.
 */
object DrawableResolver {
    fun getDrawable(context: Context, drawableId: Int, color: Int? = null): Drawable? =
        AppCompatResources.getDrawable(context, drawableId)?.let { drawable -> color?.let { tint(drawable, it) } ?: drawable }

    /** Falls back to the placeholder when the drawable cannot be loaded. */
    fun resolve(context: Context, drawableId: Int, placeholder: Int? = null): Drawable? =
        getDrawable(context, drawableId) ?: placeholder?.let { getDrawable(context, it) }

    /** The id of the app drawable named [name], or [placeholder] when there is none. */
    @SuppressLint("DiscouragedApi")
    fun resolve(context: Context, name: String, placeholder: Int): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 } ?: placeholder

    fun resolveDrawable(context: Context, drawableId: Int, color: Int? = null): Drawable? = getDrawable(context, drawableId, color)

    fun tinted(context: Context, drawableId: Int, color: Int): Drawable? = getDrawable(context, drawableId, color)

    /** The colour a plain colour drawable paints, null for any other drawable. */
    fun idOf(drawable: Drawable): Int? = (drawable as? ColorDrawable)?.color

    fun tint(drawable: Drawable, color: Int): Drawable =
        DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }
}
