/*
 * Caches one customer synthesis response per user in SharedPreferences as a serialized string,
 * next to the time it was saved, and both keys get the key generator's user suffix. Reads go
 * through cachedResponse, which checks the saved time first and deletes an entry aged 13 months or
 * more. Writes store the current time from the injected Clock together with the serialized
 * response.
 */
package unnamed

import android.content.SharedPreferences

import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisView
import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisViewBapiResponse

import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.format.DateTimeParseException

import timber.log.Timber

class CustomerSynthesisCache(
    private val objectMapper: JsonConverter,
    private val clock: Clock,
    private val sharedPreferences: SharedPreferences,
    private val userMapper: CacheKeyGenerator,
) {

    /**
     * A stored value that fails to parse is logged and read as no date, and with no date the cache
     * counts as invalid.
     */
    private val savedDate: LocalDateTime?
        get() {
            val string =
                sharedPreferences.getString(userMapper.withUserSuffix(CUSTOMER_SYNTHESIS_KEY_DATE), "")
            val result: LocalDateTime? = if (string != null) {
                try {
                    string.parseDateTime(DateFormats.isoDateTimeMillis)
                } catch (e: DateTimeParseException) {
                    Timber.e(e, "Error parsing date: $string")
                    null
                }
            } else {
                null
            }
            return result
        }

    // The cache is kept for less than 13 months; an outdated cache is cleared.
    private val isCacheValid: Boolean
        get() {
            val savedDate = savedDate
            val equals = if (savedDate != null) {
                // Counts whole months between the save day and today: 12 months and 30 days later
                // gives 12, still valid, while exactly 13 months later gives 13, so both keys are
                // removed.
                val period = Period.between(
                    savedDate.toLocalDate(),
                    LocalDate.now(clock)
                )
                val isValid = period.toTotalMonths() < 13L
                if (!isValid) {
                    sharedPreferences.edit().apply {
                        remove(userMapper.withUserSuffix(CUSTOMER_SYNTHESIS_KEY_DATE))
                        remove(userMapper.withUserSuffix(CUSTOMER_SYNTHESIS_KEY_SYNTHESIS))
                        apply()
                    }
                }
                isValid
            } else {
                null
            }
            return equals == true
        }

    val cachedResponse: CustomerSynthesisViewBapiResponse?
        get() {
            // takeIf runs the validity check only when a string exists, and that check may delete
            // the entry, giving null.
            val response = sharedPreferences.getString(
                userMapper.withUserSuffix(CUSTOMER_SYNTHESIS_KEY_SYNTHESIS),
                null as String?
            )?.takeIf { isCacheValid }
            return response?.let(this::deserializeResponse)
        }


    /**
     * The date is written even for a null response, and putString with null removes the response
     * key, so later reads return null.
     */
    fun saveResponse(customerSynthesisViewBapiResponse: CustomerSynthesisViewBapiResponse?) {
        sharedPreferences.edit().apply {
            putString(
                userMapper.withUserSuffix(CUSTOMER_SYNTHESIS_KEY_DATE),
                LocalDateTime.now(clock).toString()
            )
            putString(
                userMapper.withUserSuffix(CUSTOMER_SYNTHESIS_KEY_SYNTHESIS),
                customerSynthesisViewBapiResponse?.let { serializeResponse(it) })
            apply()
        }
    }



    private fun deserializeResponse(string: String): CustomerSynthesisViewBapiResponse =
        objectMapper.deserialize(
            string,
            CustomerSynthesisViewBapiResponse::class.java
        )

    private fun serializeResponse(customerSynthesisViewBapiResponse: CustomerSynthesisViewBapiResponse): String =
        objectMapper.serialize(customerSynthesisViewBapiResponse)

    val customerSynthesisView: CustomerSynthesisView?
        get() = cachedResponse?.customerSynthesisView

    /**
     * Unlike saveResponse, a null argument leaves the stored response and its date untouched.
     */
    fun saveResponseIfNotNull(customerSynthesisViewBapiResponse: CustomerSynthesisViewBapiResponse?) {
        if (customerSynthesisViewBapiResponse != null) {
            saveResponse(customerSynthesisViewBapiResponse)
        }
    }

    companion object {

        private const val CUSTOMER_SYNTHESIS_KEY_DATE = "CUSTOMER_SYNTHESIS_KEY_DATE"
        private const val CUSTOMER_SYNTHESIS_KEY_SYNTHESIS = "CUSTOMER_SYNTHESIS_KEY_SYNTHESIS"

    }
}
