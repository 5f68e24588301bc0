package unnamed

import java.util.Locale

/**
 * Adapter between [Locale] and [Describable].
 */
internal class LocaleAdapter(
    val javaLocale: Locale
) : Describable {

    /**
     * Gives the locale's language tag, for example "fr-FR" for Locale.FRANCE.
     */
    override fun describe(): String = javaLocale.toLanguageTag()
}
