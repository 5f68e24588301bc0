/*
 * Hands out a random UUID token that stays valid for one hour after it is generated, and makes a
 * new one lazily once it has expired or been cleared.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.TimeUnit

class EcrIdProvider(private val clock: TimeProvider) {
    private var expiresAt: Long? = null
    private var token: String? = null

    /**
     * Only the token is dropped, but isValid still fails afterwards because it needs a token as
     * well as an unexpired time.
     */
    fun clear() {
        token = null
    }

    fun getToken(): String = token?.takeIf { isValid() } ?: generateToken()

    internal fun isValid(): Boolean {
        return token?.let { expiresAt?.let { clock.currentTimeMillis() < it } ?: false } ?: false
    }

    private fun generateToken(): String =
        UUID.randomUUID().toString().also {
            token = it
            expiresAt = clock.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
        }

}
