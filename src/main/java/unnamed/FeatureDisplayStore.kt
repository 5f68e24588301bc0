/*
 * Stores per-user on/off display flags as one JSON document per user in a SharedPreferences file,
 * keyed by a hash of the user id. Reads and writes go through loadFeatures and saveFeatures. Both
 * fetch the current user id from the configuration at each call, so the flags follow whoever is
 * the configured user at that moment. A setter call does a full read-modify-write of that user's
 * document.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.domain.model.userfeatures.UserDisplayFeatures
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences

class FeatureDisplayStore(
    context: Context,
    private val configuration: AppConfiguration,
    private val objectMapper: JsonConverter,
    private val hashComputer: HashComputer,
) {
    private val preferences: SharedPreferences = context.getPreferences(PREF_NAME)

    private class UserDisplayFeaturesTypeReference : TypeReference<UserDisplayFeatures>()

    companion object {
        private const val PREF_NAME = "USER_DISPLAY_FEATURES_SHARED_PREFERENCES"
    }

    private fun loadFeatures(): UserDisplayFeatures? {
        // Gives null when this user has no stored entry yet; callers treat that as no flags set.
        val displayFeaturesJsonString = preferences.getString(computeKey(userParameters.userId), null)
        return displayFeaturesJsonString?.let {
            objectMapper.deserializeWithTypeRef(it, UserDisplayFeaturesTypeReference())
        }
    }

    private fun savePreference(key: String, payload: String) {
        preferences.edit().apply {
            putString(key, payload)
            apply()
        }
    }

    fun isFeatureEnabled(featureName: String): Boolean {
        val features = loadFeatures()
        // A missing record, a missing map or an unknown flag name all read as disabled.
        return features?.features?.getOrElse(featureName) { false } ?: false
    }

    fun setFeatureEnabled(featureName: String, enabled: Boolean) {
        val userDisplayFeatures = loadFeatures() ?: UserDisplayFeatures()
        // Skips the write when the flag is already stored with the same value, so an unchanged
        // flag causes no preference edit.
        if (userDisplayFeatures.features.filterKeys { it == featureName }.isNotEmpty() &&
            userDisplayFeatures.features.filterKeys{it == featureName}.values.first() == enabled) return
        // Map plus adds or overwrites one entry and keeps the others, e.g. {a=true, b=false} + (a
        // to false) gives {a=false, b=false}.
        val updatedFeatures = userDisplayFeatures.features + (featureName to enabled)
        userDisplayFeatures.features = updatedFeatures
        saveFeatures(userDisplayFeatures)
    }

    /**
     * The stored key is the hashed id, so the raw user id never appears as a preference key.
     */
    private fun computeKey(identifier: String): String = hashComputer.compute(identifier)

    private fun saveFeatures(features: UserDisplayFeatures) {
        val featuresString = objectMapper.serialize(features)
        savePreference(computeKey(userParameters.userId), featuresString)
    }

    val userParameters: UserParameters
        get() = configuration.userParameters
}
