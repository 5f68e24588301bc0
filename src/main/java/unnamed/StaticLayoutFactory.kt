package unnamed

import android.text.StaticLayout

/**
 * Creates [StaticLayout]s.
 */
internal interface StaticLayoutFactory {
    /**
     * Returns whether fallback line spacing should be used for the given [layout].
     */
    fun shouldUseFallbackSpacing(
        layout: StaticLayout,
        useFallbackLineSpacing: Boolean
    ): Boolean

    /**
     * Creates a [StaticLayout] using the given parameters.
     */
    fun createStaticLayout(params: StaticLayoutParams): StaticLayout
}
