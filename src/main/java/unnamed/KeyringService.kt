/*
 * Declares keyring operations, every one except generateKeyPair taking a keyring id. Key pairs
 * come back as a pair of strings, and removeKeyring is the only call that returns no reactive
 * result.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import java.security.NoSuchAlgorithmException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable

interface KeyringService {

    /**
     * Results come back wrapped in Single and Observable as declared.
     */
    fun loadUsers(keyringId: String, userIds: List<UserParameters>): Single<UserParameters>

    /**
     * This is the only method that declares NoSuchAlgorithmException for Java callers; its result
     * is a stream of Boolean outcomes.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun checkUserKey(keyringId: String, userParameters: UserParameters): Observable<Boolean>

    fun fetchKeyPair(keyringId: String): Single<Pair<String, String>>

    fun buildRequest(keyringId: String, url: String, user: UserParameters): Completable

    fun removeKeyring(keyringId: String)

    fun generateKeyPair(): Observable<Pair<String, String>>
}
