package unnamed

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.comm.bapi.model.identificationrouting.UserIdentBapi
import fr.lantabex.pulsar.sdk.domain.model.UserIdentification

/**
 * The identifications kept on the device, one entry per user id.
 */
class UserIdentificationDao(context: Context) {

    private val preferences = context.getSharedPreferences("USER_IDENTIFICATION", Context.MODE_PRIVATE)

    private val mapper = ObjectMapper()

    fun save(userId: String, identification: UserIdentification) {
        preferences.edit().putString(userId, mapper.writeValueAsString(identification.toDto())).apply()
    }

    fun find(userId: String): UserIdentification? =
        preferences.getString(userId, null)?.let { UserIdentification(mapper.readValue(it, UserIdentBapi::class.java)) }

    /**
     * Forgets what is kept for [userId].
     */
    fun delete(userId: String) {
        preferences.edit().remove(userId).apply()
    }
}
