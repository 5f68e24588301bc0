package unnamed

import android.content.SharedPreferences
import java.time.LocalDateTime

/**
 * The last [maxItems] dates at which something was shown, kept in the given preferences under the
 * keys prefix + 0 .. prefix + (maxItems - 1), oldest first.
 */
open class PrefixedPreferencesStore(
    private val sharedPreferences: SharedPreferences,
    private val prefix: String,
    @Suppress("unused") private val configuration: AppConfiguration,
    private val maxItems: Int
) {

    val items: List<LocalDateTime>
        get() = (0 until maxItems).mapNotNull { index ->
            sharedPreferences.getString(prefix + index, null)?.let(LocalDateTime::parse)
        }

    /** Adds the date after the others and drops the oldest ones beyond [maxItems]. */
    fun addItem(item: LocalDateTime) {
        val kept = (items + item).takeLast(maxItems)
        sharedPreferences.edit().apply {
            (0 until maxItems).forEach { remove(prefix + it) }
            kept.forEachIndexed { index, date -> putString(prefix + index, date.toString()) }
        }.apply()
    }
}
