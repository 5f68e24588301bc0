package unnamed

import android.content.Context

/**
 * Allows resolving an Android color ressource to an AVCColor
 */
internal object ColorResolver {

    /**
     * resolves an Android color ressource to an AVCColor
     *
     * @param context Context of the application to fetch color from
     * @param id Android id of the color ressource
     * @return the resolved AVCColor
     */
    fun resolveColor(context: Context, id: Int): AVCColor {
        // Resolved against the context's theme, so themed colors can differ between contexts.
        val color = context.resources.getColor(id, context.theme)
        return avcColorOf(color)
    }
}
