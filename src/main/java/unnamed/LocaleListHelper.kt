/*
 * Turns a LocaleList2 into a platform LocaleList, either wrapped in a LocaleSpan or set as a
 * StyledTextPaint's text locales.
 */
package unnamed

import android.os.LocaleList
import android.text.style.LocaleSpan

internal object LocaleListHelper {

    /**
     * NewApi lint is suppressed, so callers must make sure the platform LocaleList API exists.
     */
    @Suppress("NewApi")
    fun toLocaleSpan(localeList: LocaleList2): Any {
        return LocaleSpan(
            LocaleList(
                *localeList.map { it.toLocale() }.toTypedArray()
            )
        )
    }

    @Suppress("NewApi")
    fun applyLocales(textPaint: StyledTextPaint, localeList: LocaleList2) {
        textPaint.textLocales =
            LocaleList(
                *localeList.map { it.toLocale() }.toTypedArray()
            )
    }
}
