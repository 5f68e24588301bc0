/*
 * Coordinates the current user held in configuration.userParameters with the persisted user store
 * (userDao) and with per-user message hashes in messageHashUserSharedPref. Preference entries are
 * keyed by hashComputer.compute of a user's userIdWithSecondaryId, so saving, reading and removing
 * an entry must hash that same value. Logging out or switching users clears that entry and removes
 * the user from the store. It then subscribes a logout or login signal on the main scheduler.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters

class UserSessionManager(
    private val configuration: AppConfiguration,
    private val userDao: Validator,
    private val messageHashUserSharedPref: MessageHashUserSharedPref,
    private val hashComputer: HashComputer,
    private val removeUserRegister: SessionManager2,
    private val scheduler: SchedulerProvider
) {
    private val currentUserParameters: UserParameters
        get() = configuration.userParameters

    val currentUserIndex: Int
        get() = userDao.selectedUserIndex

    val allUsers: List<UserParameters>
        get() = userDao.allUsers

    fun getBankCodes() = allUsers.map { it.bankCode }.distinct()

    /**
     * Moves a pending ack hash from the current user into preferences under userHash, clears it on
     * the user, then persists the current user if that user is stored; a null or empty hash does
     * nothing.
     */
    private fun archiveAckHash(userHash: String) {
        currentUserParameters.loginConfiguration.ackServiceMessagesHash.takeIf { !it.isNullOrEmpty() }?.let {
            messageHashUserSharedPref.save(userHash, it)
            currentUserParameters.loginConfiguration.ackServiceMessagesHash = null
            removeCurrentUserIfNeeded()
        }
    }

    fun updateBiometrySuggestion(shouldSuggest: Boolean = false) {
        currentUserParameters.apply {
            shouldUseBiometryToLogin = false
            shouldSuggestBiometry = shouldSuggest
        }
        removeCurrentUserIfNeeded()
    }

    /**
     * Archiving runs before the lookup, so a pending ack hash on the current user is the value
     * returned.
     */
    fun getMessageHash(): String? = hashComputer.compute(currentUserParameters.userIdWithSecondaryId).also {
        archiveAckHash(it)
    }.let {
        messageHashUserSharedPref.get(it)
    }

    fun logout() {
        storeMessageHash(currentUserParameters.userIdWithSecondaryId)
        userDao.removeUser(
            currentUserParameters.userId,
            currentUserParameters.loginConfiguration.secondaryIdentifier
        )
        removeUserRegister.logoutSignal()
            .subscribeWithScheduler(scheduler.mainScheduler())
    }

    fun login(userId: String, secondaryIdentifier: String?) {
        // isLogout is true only when the given ids match the selected stored user. With no stored
        // users it is false, so a login signal is sent instead.
        val isLogout = userDao.allUsers.let {
            if (it.isNotEmpty()) {
                it[userDao.selectedUserIndex]
            } else {
                null
            }
        }.let {
            userId == it?.userId &&
                secondaryIdentifier == it?.loginConfiguration?.secondaryIdentifier
        }

        // Clears the preference entry of the stored user being removed, if there is one;
        // storeMessageHash hashes the passed value itself.
        userDao.getUser(userId, secondaryIdentifier)
            ?.userIdWithSecondaryId
            ?.let { userHash -> storeMessageHash(userHash) }

        userDao.removeUser(userId, secondaryIdentifier)

        if (isLogout) {
            removeUserRegister.logoutSignal().subscribeWithScheduler(scheduler.mainScheduler())
        } else {
            removeUserRegister.loginSignal(userId, secondaryIdentifier)
                .subscribeWithScheduler(scheduler.mainScheduler())
        }
    }

    fun deleteUser(userId: String, subId: String?) {
        userDao.incrementConnections(userId, subId)
    }

    /**
     * Writes the current parameters back to the store only when that user is already stored,
     * unless force is set.
     */
    fun removeCurrentUserIfNeeded(force: Boolean = false) {
        if (isCurrentUserStored() || force) {
            userDao.saveUser(currentUserParameters)
        }
    }

    private fun storeMessageHash(hashValue: String) {
        messageHashUserSharedPref.remove(hashComputer.compute(hashValue))
    }

    fun saveMessageHash(hash: String?) {
        messageHashUserSharedPref.save(hashComputer.compute(currentUserParameters.userIdWithSecondaryId), hash)
    }

    fun findCurrentUserInDao(): UserParameters? =
        extractUserId(currentUserParameters)?.let {
            userDao.getUser(
                it, currentUserParameters.loginConfiguration.secondaryIdentifier
            )
        }

    fun findUser(userId: String?, secondaryIdentifier: String?): UserParameters? =
        userId?.let { userDao.getUser(it, secondaryIdentifier) }

    /**
     * An empty userId counts as absent, so isUserStored and findCurrentUserInDao treat such a user
     * as not found.
     */
    fun extractUserId(user: UserParameters?) = user?.userId?.takeIf { it.isNotEmpty() }

    fun hasStoredUsers() = userDao.hasAnyUser()

    fun isCurrentUserStored() = isUserStored(currentUserParameters)

    fun isUserStored(user: UserParameters?): Boolean {
        val userId = extractUserId(user) ?: return false

        return userDao.hasUser(
            userId,
            user?.loginConfiguration?.secondaryIdentifier
        )
    }

    fun saveUser(user: UserParameters?) {
        val userId = user?.userId
        val secondaryIdentifier =
            user?.loginConfiguration?.secondaryIdentifier
        // A null user passes null for both identifiers.
        userDao.selectUser(userId, secondaryIdentifier)
    }
}
