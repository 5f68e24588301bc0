/*
 * Exposes StaticLayout line-break calls as static helpers that Java callers can reach without the
 * object instance.
 */
package unnamed

import android.graphics.text.LineBreakConfig
import android.text.StaticLayout

internal object LineBreakUtils {
    @JvmStatic
    fun isFallbackLineSpacingEnabled(layout: StaticLayout) = layout.isFallbackLineSpacingEnabled

    @JvmStatic
    fun applyLineBreakConfig(builder: StaticLayout.Builder, lineBreakStyle: Int, lineBreakWordStyle: Int) {
        // Builds the config from both style values; the caller still has to build the StaticLayout
        // from this builder.
        val lineBreakConfig = LineBreakConfig.Builder()
            .setLineBreakStyle(lineBreakStyle)
            .setLineBreakWordStyle(lineBreakWordStyle)
            .build()

        builder.setLineBreakConfig(lineBreakConfig)
    }
}
