package unnamed

import java.util.Locale

/**
 * Convert an [AppLocale] into java.util.Locale
 */
fun AppLocale.toLocale(): Locale = (platformLocale as LocaleAdapter).javaLocale
