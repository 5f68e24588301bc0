/*
 * Keeps one random UUID string, created on first read; generateUuid replaces it.
 */
package unnamed

import java.util.UUID

class SessionUuidHolder() {

    private var uuid: String? = null

    fun getUuid(): String? = uuid ?: generateUuid()

    fun generateUuid() = UUID.randomUUID().toString().also { uuid = it }

}
