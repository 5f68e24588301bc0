package unnamed

import android.content.Context

/**
 * The hash of the service messages each user has acknowledged, kept in private shared preferences
 * under the hash of the user's identifier.
 */
class MessageHashUserSharedPref(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** A null hash removes the entry. */
    fun save(userHash: String, messageHash: String?) =
        preferences.edit().putString(userHash, messageHash).apply()

    fun get(userHash: String): String? = preferences.getString(userHash, null)

    fun remove(userHash: String) = preferences.edit().remove(userHash).apply()

    private companion object {
        const val PREFERENCES_NAME = "message_hash_users"
    }
}
