/*
 * Keeps a local record of SecurPass keyrings in shared preferences, in two parts: a JSON map from
 * URL to keyring id, and a string set of hashes, each tying a keyring to a user id or connection
 * id plus bank code. Saving a keyring for a URL writes the map entry, then adds hashes for the
 * user id and, when present, the connection id. Every write of the map also pushes the whole
 * URL/keyring list to the data updater. Lookups recompute the same hash from the caller's ids and
 * test whether the set contains it. Checking a user can also add a missing connection-id hash when
 * the user id already matches.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.utils.extension.android.getPreferences
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.security.MessageDigest

/**
 * This class is used to load and check Securpass keyrings from local save.
 *
 * Keyring and user associations are saved hashed.
 */
class SecurPassKeyringRepository(
    context: Context,
    private val objectMapper: JsonConverter,
    private val base64wrapper: CipherHelper,
    private val securPassDataUpdater: ItemListView8,
) : KeyringService {

    /**
     * All keyring state lives in this preferences file: the URL map under
     * SECUR_PASS_URLS_KEYRINGS_KEY and the hash set under SECUR_PASS_KEYRINGS_USER_ID_KEY.
     */
    private val preferences: SharedPreferences = context.getPreferences(SECUR_PASS_SHARED_PREFERENCES)

    /**
     * Retrieves a user from the specified user list when we find a keyring for the user id.
     *
     * @return the first matching user, otherwise a Single that fails
     */
    override fun loadUsers(keyringId: String, userIds: List<UserParameters>): Single<UserParameters> {
        // The stored set is read once when loadUsers is called, not at subscription, so saves made
        // after this call are not seen by the returned Single.
        val keyrings = getStoredUserIds()
        // Emits the first user, in list order, whose hash is stored; with no match or an empty
        // list, firstOrError fails with NoSuchElementException.
        return Observable.fromIterable(userIds).flatMapMaybe { it ->
            val encryptedKeyringAndUserId =
                computeKeyringHash(keyringId, it.userId, it.bankCode)
            if (keyrings.contains(encryptedKeyringAndUserId)) {
                Maybe.just(it)
            } else {
                Maybe.empty<UserParameters>()
            }
        }.firstOrError()
    }

    override fun checkUserKey(
        keyringId: String,
        userParameters: UserParameters,
    ): Observable<Boolean> {
        val encryptedKeyringAndUserId =
            computeKeyringHash(keyringId, userParameters.userId, userParameters.bankCode)
        // A null connection id is hashed as the empty string; saves skip null connection ids, so
        // this matches only if an empty connection id was saved.
        val encryptedKeyringAndConnectionId =
            computeKeyringHash(keyringId, userParameters.connectionId.orEmpty(), userParameters.bankCode)
        val storedKeyringAndUserIds = getStoredUserIds()
        Timber.i(
            ("doesKeyringMatchUser : keyringId = ${keyringId.maskMiddle()}, " +
                    "# local keyrings for user ${storedKeyringAndUserIds.size}").prefixSecurPassLog(),
        )
        // The hashes and the stored set are taken eagerly above; the comparison, and any write it
        // triggers, runs again on each subscription.
        return Observable.fromCallable {
            checkKeyringMatch(
                storedKeyringAndUserIds,
                encryptedKeyringAndUserId,
                encryptedKeyringAndConnectionId,
                keyringId,
                userParameters,
            )
        }
    }

    override fun fetchKeyPair(keyringId: String): Single<Pair<String, String>> {
        val urlKeyringMap = loadUrlKeyringMap(SECUR_PASS_URLS_KEYRINGS_KEY)

        // singleOrError fails when no URL maps to this keyring and also when two or more do, since
        // the same keyring can be saved under several URLs.
        return Observable.fromIterable(urlKeyringMap.filterValues { it == keyringId }.map { Pair(it.key, it.value) })
            .singleOrError()
    }

    override fun buildRequest(
        keyringId: String,
        url: String,
        user: UserParameters,
    ): Completable {
        // Create defers the save until subscription, so nothing is written if the Completable is
        // never subscribed, and each subscription writes again.
        return Completable.create { emitter -> saveKeyringForUrl(keyringId, user, url, emitter) }
    }

    override fun removeKeyring(url: String) {
        val urlKeyringMap = loadUrlKeyringMap(SECUR_PASS_URLS_KEYRINGS_KEY).toMutableMap()
        // Only the URL entry is removed; hashes added for this keyring stay in the user set.
        urlKeyringMap.remove(url)
        saveUrlKeyringMap(SECUR_PASS_URLS_KEYRINGS_KEY, urlKeyringMap)
    }

    override fun generateKeyPair(): Observable<Pair<String, String>> {
        val urlKeyringMap = loadUrlKeyringMap(SECUR_PASS_URLS_KEYRINGS_KEY)
        // The map and the log lines are produced at call time, before subscription; the Observable
        // then emits every URL/keyring pair, or nothing for an empty map.
        return Observable.fromIterable(urlKeyringMap.map {
            Timber.i("Retrieving keyring ${it.value.maskMiddle()} for url ${it.key}".prefixSecurPassLog())
            Pair(it.key, it.value)
        })
    }

    private fun saveKeyringForUrl(
        keyringId: String,
        user: UserParameters,
        url: String,
        emitter: CompletableEmitter,
    ) {
        // Load urls/keyrings map
        val urlKeyringMap = loadUrlKeyringMap(SECUR_PASS_URLS_KEYRINGS_KEY)
        // Save url data
        Timber.i("Add keyring ${keyringId.maskMiddle()} for url $url".prefixSecurPassLog())
        // A URL saved before is overwritten with the new keyring id.
        urlKeyringMap[url] = keyringId
        saveUrlKeyringMap(SECUR_PASS_URLS_KEYRINGS_KEY, urlKeyringMap)
        // Save keyring data
        updateKeyringIndex(keyringId, user.userId, user.bankCode, MutableSet<String>::add)
        // Up to two hashes are added per user, one for the user id and one for the connection id,
        // so either id matches later in checkKeyringMatch.
        user.connectionId?.let { updateKeyringIndex(keyringId, it, user.bankCode, MutableSet<String>::add) }

        emitter.onComplete()
    }

    private fun checkKeyringMatch(
        keyringsAndUserIds: Set<String>,
        encryptedKeyringAndUserId: String,
        encryptedKeyringAndConnectionId: String,
        keyringId: String,
        userParameters: UserParameters,
    ): Boolean {
        val userIdMatches = keyringsAndUserIds.contains(encryptedKeyringAndUserId)
        val connectionIdMatches = keyringsAndUserIds.contains(encryptedKeyringAndConnectionId)
        Timber.i("doesKeyringMatchUser : userIdMatches = $userIdMatches / connectionIdMatches = $connectionIdMatches".prefixSecurPassLog())

        // Runs before the result is returned, so a plain check can write to preferences.
        addConnectionIdOnMismatch(keyringId, userParameters, userIdMatches, connectionIdMatches)

        // True if either id matches; for example userIdMatches=true and connectionIdMatches=false
        // gives true and records the connection-id hash.
        return userIdMatches || connectionIdMatches
    }

    // Private

    // SHA-256 of userId + bankId + keyringId, encoded by the base64 wrapper
    private fun computeKeyringHash(
        keyringId: String,
        userId: String,
        bankId: String,
    ): String {
        val sha256 = MessageDigest.getInstance("SHA-256")
        // Parts are joined with no separator, so userId "12" with bank "3" gives the same hash as
        // userId "1" with bank "23" for one keyring.
        val hashed = sha256.digest((userId + bankId + keyringId).toByteArray())
        return base64wrapper.encryptToString(hashed)
    }

    private fun getStoredUserIds(): Set<String> {
        // A missing key yields an empty set. The set returned by SharedPreferences must not be
        // changed, which is why updateKeyringIndex copies it before adding.
        return preferences.getStringSet(SECUR_PASS_KEYRINGS_USER_ID_KEY, null) ?: mutableSetOf<String>()
    }

    private fun saveUserIds(userIds: Set<String>) {
        // putStringSet returns the editor, so commit runs on it and writes synchronously; its
        // boolean result is ignored.
        with(preferences.edit()) {
            putStringSet(SECUR_PASS_KEYRINGS_USER_ID_KEY, userIds)
        }.commit()
    }

    private fun putPreference(key: String, value: String) {
        with(preferences.edit()) {
            putString(key, value)
            commit()
        }
    }

    private fun loadUrlKeyringMap(keyPreferences: String): MutableMap<String, String> {
        val urlKeyringMapJson = preferences.getString(keyPreferences, null)

        // With no stored JSON the map starts empty, so callers can add to it and save it back
        // either way.
        return urlKeyringMapJson?.let { objectMapper.deserializeWithTypeRef(it, StringMapTypeReference()) }
            ?: mutableMapOf()
    }

    // Registers the connection id of a user already known by its user id
    private fun addConnectionIdOnMismatch(
        keyringId: String,
        parameters: UserParameters,
        userIdMatches: Boolean,
        connectionIdMatches: Boolean,
    ) {
        // Acts only when the user-id hash is found, the connection-id hash is not, and the
        // connection id is non-null.
        if (userIdMatches && !connectionIdMatches) {
            parameters.connectionId?.let {
                updateKeyringIndex(
                    keyringId,
                    it,
                    parameters.bankCode,
                    MutableSet<String>::add,
                )
            }
        }
    }

    private fun saveUrlKeyringMap(key: String, map: MutableMap<String, String>) {
        // Every save, removals included, sends the whole remaining URL/keyring list to the data
        // updater after writing the JSON.
        putPreference(key, objectMapper.serialize(map))
        // Push the saved url/keyring pairs to the data updater
        securPassDataUpdater.showItems(map.map { Pair(it.key, it.value) }.toList())
    }

    private fun updateKeyringIndex(
        keyringId: String,
        userId: String,
        bankId: String,
        adder: MutableSet<String>.(String) -> Boolean,
    ) {
        val encryptedKeyringAndUserId = computeKeyringHash(keyringId, userId, bankId)
        // Copy before adding, since the stored set must not be modified in place; a hash already
        // present leaves the set unchanged, yet it is still rewritten.
        val storedKeyringAndUserIds = getStoredUserIds().toMutableSet()
        adder(storedKeyringAndUserIds, encryptedKeyringAndUserId)
        Timber.i("update sp data for keyring ${keyringId.maskMiddle()} ($encryptedKeyringAndUserId)".prefixSecurPassLog())
        saveUserIds(storedKeyringAndUserIds)
    }

    companion object {
        private const val SECUR_PASS_SHARED_PREFERENCES = "SECUR_PASS_SHARED_PREFERENCES"
        private const val SECUR_PASS_URLS_KEYRINGS_KEY = "SECUR_PASS_URLS_KEYRINGS_KEY"
        private const val SECUR_PASS_KEYRINGS_USER_ID_KEY = "SECUR_PASS_KEYRINGS_USER_ID_KEY"
    }

    /**
     * Keeps the full generic type at runtime so the JSON converter can build a String-to-String
     * map despite type erasure.
     */
    private class StringMapTypeReference : TypeReference<MutableMap<String, String>>()
}
