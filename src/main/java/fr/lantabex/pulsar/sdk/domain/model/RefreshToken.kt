/*
 * Refresh token with the date it is counted from, stored in the entity as an epoch day. Expiry
 * compares today with that date plus 28 days, or plus 14 days for willExpire.
 */
package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.login.RefreshTokenEntity
import java.time.LocalDate

data class RefreshToken(
    var token: String? = null,
    var date: LocalDate? = null
) {

    constructor(entity: RefreshTokenEntity?) : this(
        entity?.token,
        entity?.date?.let { LocalDate.ofEpochDay(it) })

    private val tokenValidity: Long = 28

    private fun verifyExpiration(tokenValidity: Long): Boolean {
        // A missing token or date counts as expired.
        return if (token != null && date != null) {
            // isAfter is strict, so on day 28 after the date the token is still valid, and from
            // day 29 it has expired.
            LocalDate.now().isAfter(date?.plusDays(tokenValidity))
        } else {
            true
        }
    }

    fun hasExpired(): Boolean = verifyExpiration(tokenValidity)

    fun willExpire(): Boolean = verifyExpiration(tokenValidity / 2)

    fun toEntity() = RefreshTokenEntity(token, date?.toEpochDay())
}
