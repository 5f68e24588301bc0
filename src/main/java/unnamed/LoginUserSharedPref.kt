package unnamed

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdk.domain.model.HashedUserPrefs
import fr.lantabex.pulsar.sdk.domain.model.login.UserEntity

/**
 * The remembered users of the login screen and what goes with them (selected user, per-user
 * connection counters, subscription type and bank, last remote "update user" value), kept as JSON
 * in private shared preferences.
 */
class LoginUserSharedPref(context: Context, private val jsonConverter: JsonConverter) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun loadUsers(): MutableMap<String, UserEntity> = read(KEY_USERS, UsersType())

    fun saveUsers(users: Map<String, UserEntity>) = write(KEY_USERS, users)

    fun loadHashedPrefs(): MutableMap<String, HashedUserPrefs> = read(KEY_HASHED_PREFS, HashedPrefsType())

    fun saveHashedPrefs(hashedPrefs: Map<String, HashedUserPrefs>) = write(KEY_HASHED_PREFS, hashedPrefs)

    fun loadSelectedIndex(): Int = preferences.getInt(KEY_SELECTED_INDEX, 0)

    fun saveSelectedIndex(index: Int) = preferences.edit().putInt(KEY_SELECTED_INDEX, index).apply()

    /** A null user type is stored as no value. */
    fun saveUserType(userType: Int?, bankCode: String) = preferences.edit().apply {
        if (userType == null) remove(KEY_USER_TYPE) else putInt(KEY_USER_TYPE, userType)
        putString(KEY_BANK_CODE, bankCode)
    }.apply()

    fun loadUserType(): Pair<Int?, String> = Pair(
        if (preferences.contains(KEY_USER_TYPE)) preferences.getInt(KEY_USER_TYPE, 0) else null,
        preferences.getString(KEY_BANK_CODE, null).orEmpty()
    )

    fun getUpdateUser(): String? = preferences.getString(KEY_UPDATE_USER, null)

    fun setUpdateUser(updateUser: String) = preferences.edit().putString(KEY_UPDATE_USER, updateUser).apply()

    private fun <V : Any> read(key: String, type: TypeReference<MutableMap<String, V>>): MutableMap<String, V> =
        preferences.getString(key, null)?.let { jsonConverter.deserializeWithTypeRef(it, type) } ?: mutableMapOf()

    private fun write(key: String, value: Map<String, Any>) =
        preferences.edit().putString(key, jsonConverter.serialize(value)).apply()

    private class UsersType : TypeReference<MutableMap<String, UserEntity>>()
    private class HashedPrefsType : TypeReference<MutableMap<String, HashedUserPrefs>>()

    private companion object {
        const val PREFERENCES_NAME = "login_users"
        const val KEY_USERS = "users"
        const val KEY_HASHED_PREFS = "hashed_prefs"
        const val KEY_SELECTED_INDEX = "selected_index"
        const val KEY_USER_TYPE = "user_type"
        const val KEY_BANK_CODE = "bank_code"
        const val KEY_UPDATE_USER = "update_user"
    }
}
