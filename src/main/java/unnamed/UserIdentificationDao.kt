package unnamed

import android.content.Context

/**
 * The identifications kept on the device, one entry per user id.
 */
class UserIdentificationDao(context: Context) {

    private val preferences = context.getSharedPreferences("USER_IDENTIFICATION", Context.MODE_PRIVATE)

    /**
     * Forgets what is kept for [userId].
     */
    fun delete(userId: String) {
        preferences.edit().remove(userId).apply()
    }
}
