/*
 * Builds StaticLayout instances from a StaticLayoutParams bundle. It also decides whether fallback
 * line spacing is in effect. Builder settings added in later Android versions are applied only
 * behind matching SDK checks.
 */
package unnamed

import android.os.Build
import android.text.StaticLayout

internal class TextLayoutFactory : StaticLayoutFactory {
    override fun shouldUseFallbackSpacing(layout: StaticLayout, useFallbackLineSpacing: Boolean): Boolean {
        return when {
            // The branch order sets the precedence. When VersionCheck reports support, the value
            // is read back from the built layout and the flag argument is ignored. From API 28 the
            // caller's flag is returned, and below that the result is always false.
            VersionCheck.isFallbackSpacingSupported() -> LineBreakUtils.isFallbackLineSpacingEnabled(layout)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> useFallbackLineSpacing
            else -> false
        }
    }

    override fun createStaticLayout(params: StaticLayoutParams): StaticLayout {
        val builder: StaticLayout.Builder = StaticLayout.Builder.obtain(
            params.text, params.start, params.end, params.paint, params.width
        ).apply {
            setTextDirection(params.textDirection)
            setAlignment(params.alignment)
            setMaxLines(params.maxLines)
            setEllipsize(params.ellipsize)
            setEllipsizedWidth(params.ellipsizedWidth)
            setLineSpacing(params.lineSpacingAdd, params.lineSpacingMult)
            setIncludePad(params.includePad)
            setBreakStrategy(params.breakStrategy)
            setHyphenationFrequency(params.hyphenationFrequency)
            setIndents(params.indentFirst, params.indentRest)
            // Justification mode needs API 26, fallback line spacing needs API 28 and line-break
            // config needs API 33. On older devices these parameters are silently dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BuilderApi26.applyJustificationMode(this, params.justificationMode)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                StaticLayoutCompat.applyLineSpacingFallbacks(
                    this, params.useLineSpacingFromFallbacks
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                LineBreakUtils.applyLineBreakConfig(
                    this, params.lineBreakStyle, params.lineBreakWordStyle
                )
            }
        }
        return builder.build()
    }
}
