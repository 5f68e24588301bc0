/*
 * Sets through one static method whether a StaticLayout.Builder takes its line spacing from
 * fallback fonts.
 */
package unnamed

import android.text.StaticLayout

internal object StaticLayoutCompat {
    @JvmStatic
    @dg4
    fun applyLineSpacingFallbacks(builder: StaticLayout.Builder, useLineSpacingFromFallbacks: Boolean) {
        builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks)
    }
}
