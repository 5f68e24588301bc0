/*
 * Hands out an encrypted SharedPreferences store named preferencesName plus a "_secure" suffix,
 * protected by a master key built under a fixed alias. Each getPreferences call creates the
 * encrypted store first and then migrates. If the plain XML file for preferencesName still exists
 * in the app's shared_prefs folder, every value of a supported type is copied into the encrypted
 * store and that file is deleted. The encrypted store must exist before migration starts, because
 * it is the copy target.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File

class EncryptedPreferencesProvider(
    private val preferencesName: String,
    private val context: Context
) {
    /**
     * This is where the platform keeps the plain preferences named preferencesName; the code only
     * checks that the file exists and deletes it.
     */
    private val plainPreferencesFile: File
        get() {
            val dataDir = context.filesDir?.parentFile
            return File(dataDir, "shared_prefs/$preferencesName.xml")
        }

    fun getPreferences(): SharedPreferences {
        val encrypted = createEncryptedPreferences()
        migratePlainPreferences(encrypted)
        return encrypted
    }

    // Moves the values of a leftover plain preferences file into the encrypted store, then deletes it
    private fun migratePlainPreferences(encrypted: SharedPreferences) {
        val plainFile = plainPreferencesFile
        if (plainFile.exists()) {
            copyAllPreferences(getPlainPreferences(), encrypted)
            plainFile.delete()
        }
    }

    /**
     * Each value is copied according to its runtime type, and values of any other type are
     * skipped. apply writes the batch asynchronously.
     */
    private fun copyAllPreferences(source: SharedPreferences, target: SharedPreferences) {
        val editor = target.edit()
        source.all.forEach { (key, value) ->
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
            }
        }
        editor.apply()
    }

    private fun getPlainPreferences(): SharedPreferences {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(preferencesName, 0)
    }

    private fun createEncryptedPreferences(): SharedPreferences {
        // Keys are encrypted with AES256_SIV, which is deterministic, so a key can still be looked
        // up. Values use AES256_GCM.
        val masterKey = MasterKey.Builder(context, "shared_preferences_key")
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            "${preferencesName}_secure",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
