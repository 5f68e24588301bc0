/*
 * Turns the device's platform locale list into a LocaleList2 of AppLocale wrappers and resolves
 * single language tags to PlatformLocale. The converted list is cached under a lock along with the
 * platform list it came from, so repeated reads reuse it.
 */
package unnamed

import android.os.LocaleList
import java.util.Locale

internal class DeviceLocales : LocaleProvider {

    private var cachedPlatformList: LocaleList? = null
    private var cachedLocales: LocaleList2? = null
    private val lock = createCardViewModel()

    override val locales: LocaleList2
        get() {
            val list = LocaleList.getDefault()
            synchronized(lock) {
                val cached = cachedLocales
                // The cache is rebuilt on first use, and also whenever LocaleList.getDefault()
                // returns a different instance. The check is by identity, so an equal but new list
                // still causes a rebuild.
                if (cached == null || list !== cachedPlatformList) {
                    val repeat = list.size()
                    val cache = ArrayList<AppLocale>(repeat)
                    repeat(repeat) { index ->
                        val parsed = list.get(index)
                        cache += AppLocale(PlatformLocale(parsed))
                    }

                    val ru = LocaleList2(cache)
                    cachedPlatformList = list
                    cachedLocales = ru

                    return ru
                } else {
                    return cached
                }
            }
        }

    override fun getLocaleForTag(languageTag: String): Describable {
        val parsed = PlatformLocale(Locale.forLanguageTag(languageTag))
        return parsed
    }
}
