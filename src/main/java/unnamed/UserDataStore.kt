/*
 * Keeps per-user feature values as one JSON object in SharedPreferences, under a hash of the
 * current user's id. Each read or write reloads and deserializes the whole record. Saving a
 * feature loads it, adds the entry and writes the full object back. The user id is read from
 * configuration on every access, so a change of user switches records.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.domain.model.userdata.UserDataPref
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences

class UserDataStore(
    context: Context,
    private val configuration: AppConfiguration,
    private val objectMapper: JsonConverter,
    private val hashComputer: HashComputer
) {

    private val preferences: SharedPreferences =
        context.getPreferences("USER_DATA_SHARED_PREFERENCES")


    private fun loadUserData(): UserDataPref? {
        // The key is computed from the user id at call time; a missing entry returns null without
        // deserializing.
        val s = preferences.getString(hashIdentifier(userParameters.userId), null)
        return s?.let {
            objectMapper.deserializeWithTypeRef(it, object : TypeReference<UserDataPref>() {})
        }
    }

    fun putPreference(key: String, value: String) = with(preferences.edit()) {
        putString(key, value)
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // the next load sees the value.
        apply()
    }

    fun saveFeature(featureName: String, value: String) {
        val userDataPref = loadUserData() ?: UserDataPref()
        // An existing feature name has its value overwritten.
        userDataPref.features += featureName to value
        saveUserData(userDataPref)
    }

    /** The value saved under [featureName] for the current user, or null. */
    fun getFeature(featureName: String): String? = loadUserData()?.features?.get(featureName)

    private fun hashIdentifier(identifier: String) = hashComputer.compute(identifier)

    private fun saveUserData(userDataPref: UserDataPref) =
        putPreference(hashIdentifier(userParameters.userId), objectMapper.serialize(userDataPref))

    /**
     * Re-read from configuration on each access rather than cached.
     */
    val userParameters: UserParameters
        get() = with(configuration) {
            userParameters
        }

    companion object
}
