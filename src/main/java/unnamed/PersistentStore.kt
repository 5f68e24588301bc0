/*
 * Stores PersistentResource values as JSON strings in a named preferences file, keyed by each
 * SessionState's toString(); put serializes, get deserializes through PersistentStoreValueType,
 * and remove deletes the entry.
 */
package unnamed

import android.content.Context
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences

class PersistentStore(
    private val context: Context,
    private val objectMapper: JsonConverter
) {
    private val preferences = context.getPreferences(PREFERENCES_NAME)

    operator fun get(key: SessionState): PersistentResource? {
        val retrieval = preferences.getString(key.toString(), null)
        // A missing key yields null without calling the converter.
        return if (retrieval != null) objectMapper.deserializeWithTypeRef(
            retrieval,
            PersistentStoreValueType()
        ) else null
    }

    fun remove(key: SessionState) {
        val editor = preferences.edit()
        editor.remove(key.toString())
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the change.
        editor.apply()
    }

    fun put(key: SessionState, value: PersistentResource) {
        val editor = preferences.edit()
        editor.putString(key.toString(), objectMapper.serialize(value))
        editor.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "PERSISTENT_SHARED_PREFERENCES"
    }
}
