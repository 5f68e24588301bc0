/*
 * Persists per-promo display and click counters and a capping flush date in SharedPreferences,
 * with each key built by CacheKeyGenerator from a base key plus an id. Counters start at 0, are
 * incremented one at a time and compared with limits given by the caller. Saving a flush date also
 * removes the display and click entries keyed by withSuffix for that string id.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences

class PromoCappingStorage(
    private val sharedPreferences: SharedPreferences,
    private val userMapper: CacheKeyGenerator
) {

    /**
     * Opens the named preferences file through the Context so callers need not supply
     * SharedPreferences.
     */
    constructor(context: Context, userMapper: CacheKeyGenerator) : this(
        sharedPreferences = context.getPreferences(PROMO_NEWS_SHARED_PREFERENCE),
        userMapper = userMapper
    )

    fun saveCappingFlushDate(id: String, date: String) {
        // The removals and the new date go through one editor and are applied together, which the
        // edit extension does with apply by default.
        sharedPreferences.edit {
            remove(userMapper.withSuffix(PROMO_KEY_NEWS_DISPLAY, id))
            remove(userMapper.withSuffix(PROMO_KEY_NEWS_CLICK, id))
            putString(userMapper.withSuffix(PROMO_KEY_CAPPING_FLUSH_DATE, id), date)
        }
    }

    fun getCappingFlushDate(id: String): String? {
        return sharedPreferences.getString(userMapper.withSuffix(PROMO_KEY_CAPPING_FLUSH_DATE, id), "")
    }

    /**
     * Reads the stored count and writes count + 1, e.g. 2 becomes 3; apply writes to disk
     * asynchronously.
     */
    fun incrementClickCount(id: Int) {
        val clickCount: Int = getClickCount(id)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putInt(userMapper.withIndexSuffix(PROMO_KEY_NEWS_CLICK, id), clickCount + 1)
        editor.apply()
    }

    fun incrementDisplayCount(id: Int) {
        val displayCount: Int = getDisplayCount(id)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putInt(userMapper.withIndexSuffix(PROMO_KEY_NEWS_DISPLAY, id), displayCount + 1)
        editor.apply()
    }

    /**
     * A missing key yields 0, so a promo with no stored clicks counts as 0.
     */
    private fun getClickCount(id: Int): Int {
        return sharedPreferences.getInt(userMapper.withIndexSuffix(PROMO_KEY_NEWS_CLICK, id), 0)
    }

    private fun getDisplayCount(id: Int): Int {
        return sharedPreferences.getInt(userMapper.withIndexSuffix(PROMO_KEY_NEWS_DISPLAY, id), 0)
    }

    /**
     * True once the count equals or exceeds the cap, e.g. 3 clicks with cap 3; a cap of 0 is
     * reached even before any click.
     */
    fun hasReachedClickCapping(id: Int, clickCapping: Int): Boolean {
        val clickCount: Int = getClickCount(id)
        return clickCount >= clickCapping
    }

    fun hasReachedDisplayCapping(id: Int, displayCapping: Int): Boolean {
        val displayCount: Int = getDisplayCount(id)
        return displayCount >= displayCapping
    }

    companion object {

        private const val PROMO_NEWS_SHARED_PREFERENCE = "PROMO_NEWS_SHARED_PREFERENCE"

        private const val PROMO_KEY_NEWS_CLICK = "PROMO_KEY_NEWS_CLICK"
        private const val PROMO_KEY_NEWS_DISPLAY = "PROMO_KEY_NEWS_DISPLAY"
        private const val PROMO_KEY_CAPPING_FLUSH_DATE = "PROMO_KEY_CAPPING_FLUSH_DATE"
    }
}
