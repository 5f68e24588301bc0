/*
 * Keeps promotion capping data in SharedPreferences: display and click counters, per-promotion
 * flush dates, the set of current promotion keys and the last global reset date, with keys built
 * by CacheKeyGenerator. cleanCache wipes either the whole file or only counters of promotions no
 * longer current, then records the new current set. The increment and isCapped methods read and
 * write counters addressed by an index suffix, while cleanup and resetCapping address counters by
 * a string id suffix.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import java.time.LocalDate
import timber.log.Timber

class PromoCache(
    private val sharedPreferences: SharedPreferences,
    private val userMapper: CacheKeyGenerator
) {
    companion object {
        private const val PROMO_KEY_NATIVE_AD_DISPLAY = "PROMO_KEY_NATIVE_AD_DISPLAY"
        private const val PROMO_KEY_NATIVE_AD_CLICK = "PROMO_KEY_NATIVE_AD_CLICK"
        private const val PROMO_KEY_NATIVE_AD_CURRENT = "PROMO_KEY_NATIVE_AD_CURRENT"
        private const val PROMO_KEY_CAPPING_RESET_DATE = "PROMO_KEY_CAPPING_RESET_DATE"
        private const val PROMO_KEY_CAPPING_FLUSH_DATE = "PROMO_KEY_CAPPING_FLUSH_DATE"
    }

    /**
     * Opens the preferences file named "PROMO_SHARED_PREFERENCE" through the getPreferences
     * extension.
     */
    constructor(context: Context, userMapper: CacheKeyGenerator) : this(
        sharedPreferences = context.getPreferences("PROMO_SHARED_PREFERENCE"),
        userMapper = userMapper
    )

    /**
     * Effacement du cache en fonction de la date de nettoyage fournie.
     * Tous les éléments partiellement ou complétement obsolètes sont effacés.
     *
     * Le [cleanDate] doit être une date ISO,
     * le [currentPromo] contient les clés des promotions courantes, qui ne sont pas effacées.
     */
    fun cleanCache(cleanDate: String?, currentPromo: List<String>) {
        // A null or unparsable cleanDate becomes null here and leads to the partial-cleaning
        // branch.
        val cleaningDate = cleanDate?.parseDate()

        if (cleaningDate != null) {
            // With no stored reset date the default "" fails to parse, gives null, and so forces a
            // full clear.
            val lastResetDate = sharedPreferences
                .getString(PROMO_KEY_CAPPING_RESET_DATE, "")
                .parseDate()

            Timber.d("Cleaning promo cache older than $cleanDate. Last clean was $lastResetDate.")

            // A stored reset date earlier than the cleaning date triggers clear(), which wipes
            // every key in this file, the current-promotion set included; an equal or later stored
            // date only removes stale counters.
            if (lastResetDate == null || lastResetDate.isBefore(cleaningDate)) {
                // Nettoyage uniquement si le nettoyage précédent est obsolète
                sharedPreferences.edit {
                    // Nettoyage complet
                    clear()
                }
            } else {
                // Nettoyage partiel
                clearStaleKeys(currentPromo)
            }

            // Storage de la date de nettoyage
            sharedPreferences.edit {
                // Written in both branches in LocalDate ISO form, so the next parseDate call can
                // read it back.
                putString(PROMO_KEY_CAPPING_RESET_DATE, cleaningDate.toString())
            }
        } else {
            // Nettoyage partiel
            Timber.d("No cleaning date for promo cache cleaning.")
            // Without a cleaning date the stored reset date is left unchanged.
            clearStaleKeys(currentPromo)
        }

        // Storage des clés de promos
        saveCurrentPromoKeys(currentPromo)
    }

    /**
     * Compares the previously saved current-promotion keys with the new list; each key no longer
     * present loses its display and click entries in its own edit, while its flush date is kept.
     */
    private fun clearStaleKeys(currentPromoKeys: List<String>) {
        // Liste de clés à effacer
        getCurrentPromoKeys()
            .filterNot {
                // Les clés de promotion courantes ne doivent pas être effacées.
                currentPromoKeys.contains(it)
            }
            .forEach { staleKey ->
                // Suppression effective des clés.
                sharedPreferences.edit {
                    remove(
                        userMapper.withSuffix(PROMO_KEY_NATIVE_AD_DISPLAY, staleKey)
                    )
                    remove(
                        userMapper.withSuffix(PROMO_KEY_NATIVE_AD_CLICK, staleKey)
                    )
                }
            }
    }

    /**
     * Stockage des clés de promotion courantes.
     */
    private fun saveCurrentPromoKeys(currentPromoKeys: List<String>) {
        // Replaces the saved set for the current user; duplicate keys in the list collapse into
        // one entry.
        sharedPreferences.edit {
            putStringSet(
                userMapper.withUserSuffix(PROMO_KEY_NATIVE_AD_CURRENT),
                currentPromoKeys.toSet()
            )
        }
    }

    /**
     * Returns "" rather than null when no flush date was stored for this id.
     */
    fun getFlushDate(id: String): String? {
        return sharedPreferences.getString(
            userMapper.withSuffix(PROMO_KEY_CAPPING_FLUSH_DATE, id),
            "",
        )
    }

    /**
     * Removes both counters and records the flush date in a single edit, so they are applied
     * together.
     */
    fun resetCapping(id: String, date: String) {
        sharedPreferences.edit {
            remove(userMapper.withSuffix(PROMO_KEY_NATIVE_AD_DISPLAY, id))
            remove(userMapper.withSuffix(PROMO_KEY_NATIVE_AD_CLICK, id))
            putString(userMapper.withSuffix(PROMO_KEY_CAPPING_FLUSH_DATE, id), date)
        }
    }

    /**
     * Reads the stored count and writes it plus one: an absent count of 0 becomes 1, a stored 2
     * becomes 3.
     */
    fun incrementClickCount(index: Int) {
        val currentCount = getClickCount(index)
        sharedPreferences.edit {
            putInt(userMapper.withIndexSuffix(PROMO_KEY_NATIVE_AD_CLICK, index), currentCount + 1)
        }
    }

    fun incrementDisplayCount(index: Int) {
        val currentCount = getDisplayCount(index)
        sharedPreferences.edit {
            putInt(userMapper.withIndexSuffix(PROMO_KEY_NATIVE_AD_DISPLAY, index), currentCount + 1)
        }
    }

    /**
     * Capped once the count reaches the limit: with a limit of 3, counts 0 to 2 give false and 3
     * gives true; a limit of 0 caps at once.
     */
    fun isClickCapped(id: Int, clickCapping: Int): Boolean =
        getClickCount(id) >= clickCapping

    fun isDisplayCapped(id: Int, displayCapping: Int): Boolean =
        getDisplayCount(id) >= displayCapping

    private fun getClickCount(index: Int): Int =
        sharedPreferences.getInt(userMapper.withIndexSuffix(PROMO_KEY_NATIVE_AD_CLICK, index), 0)

    private fun getDisplayCount(index: Int): Int =
        sharedPreferences.getInt(userMapper.withIndexSuffix(PROMO_KEY_NATIVE_AD_DISPLAY, index), 0)

    /**
     * A missing set yields an empty list.
     */
    private fun getCurrentPromoKeys(): List<String> =
        sharedPreferences
            .getStringSet(userMapper.withUserSuffix(PROMO_KEY_NATIVE_AD_CURRENT), emptySet())
            .orEmpty()
            .toList()

    /**
     * Any parse failure, a null receiver included, is caught and turned into null.
     */
    private fun String?.parseDate(): LocalDate? =
        runCatching { LocalDate.parse(this) }
            .getOrNull()
}
