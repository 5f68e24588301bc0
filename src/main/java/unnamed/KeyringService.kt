package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import java.security.NoSuchAlgorithmException

interface KeyringService {

    /**
     * Results come back wrapped in ok8 and vx5 as declared.
     */
    fun loadUsers(keyringId: String, userIds: List<UserParameters>): ok8<UserParameters>

    /**
     * Declared to throw NoSuchAlgorithmException, so callers must handle it.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun checkUserKey(keyringId: String, userParameters: UserParameters): vx5<Boolean>

    fun fetchKeyPair(keyringId: String): ok8<Pair<String, String>>

    fun buildRequest(keyringId: String, url: String, user: UserParameters): lm1

    fun removeKeyring(keyringId: String)

    fun generateKeyPair(): vx5<Pair<String, String>>
}
