package unnamed

import android.content.Context
import java.time.LocalDateTime

/**
 * What the analytics tagging keeps on the device: the date of the last successful login, from
 * which the tagger tells an identified visitor from an unknown one.
 */
class TagManagerPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("TAG_MANAGER", Context.MODE_PRIVATE)

    fun onLoginSuccess() {
        preferences.edit().putString(LAST_CONNECTION_DATE, LocalDateTime.now().toString()).apply()
    }

    /**
     * Before any login on this device, a date so far back that the visitor counts as unknown.
     */
    fun getLastConnectionDate(): LocalDateTime =
        preferences.getString(LAST_CONNECTION_DATE, null)?.let(LocalDateTime::parse) ?: LocalDateTime.MIN

    private companion object {
        const val LAST_CONNECTION_DATE = "LAST_CONNECTION_DATE"
    }
}
