/*
 * Manages stored login users, kept in LoginUserSharedPref as a map from a user key to an entity,
 * together with a selected index and a map of hashed per-user preferences. Each operation loads
 * the current data, changes it and saves it back, with nothing held between calls. The selected
 * index is a position among the map's keys.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.HashedUserPrefs
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.domain.model.quickbalance.AugmentedQuickBalanceConfiguration

class Validator(
        private val userIdentificationDao: UserIdentificationDao,
        private val base64wrapper: CipherHelper,
        private val hashComputer: HashComputer,
        private val loginUserSharedPref: LoginUserSharedPref
) {
    /**
     * A null userId gives 0. Otherwise the result is the key's position among the loaded keys, or
     * -1 when the key is absent, which selectUser turns into 0.
     */
    private fun indexOfUser(userId: String?, secondaryIdentifier: String?) =
            if (userId == null)
                0
            else
                loginUserSharedPref.loadUsers().keys.indexOf(buildUserKey(userId, secondaryIdentifier))

    /**
     * Removes the entry stored under the hash of the given string. removeUser passes the full user
     * key, which matches how incrementConnections stores entries.
     */
    private fun removeHashedPrefs(userId: String) {
        loginUserSharedPref
                .loadHashedPrefs()
                .apply {
                    remove(hashComputer.compute(userId))
                    loginUserSharedPref.saveHashedPrefs(this)
                }
    }

    fun saveUser(user: UserParameters) {
        loginUserSharedPref.loadUsers().apply {
            put(buildUserKey(user.userId, user.loginConfiguration.secondaryIdentifier), user.toEntity())
            loginUserSharedPref.saveUsers(this)
        }
    }

    val selectedUserIndex: Int
        get() {
            val selectedIndex = loginUserSharedPref.loadSelectedIndex()
            // Falls back to 0 when the stored index is negative or past the end, for example 3
            // with two users. With no users, every index gives 0.
            return if (selectedIndex >= loginUserSharedPref.loadUsers().size || selectedIndex < 0) {
                0
            } else {
                selectedIndex
            }
        }

    val allUsers: List<UserParameters>
        get() = loginUserSharedPref
                .loadUsers()
                .map { (userId, entity) ->
                    UserParameters(userId, entity)
                }

    fun getUser(userId: String, secondaryIdentifier: String?): UserParameters? {
        return loginUserSharedPref
                .loadUsers()[buildUserKey(userId, secondaryIdentifier)]
                ?.let { entity ->
                    UserParameters(userId, entity).apply {
                        // When only the old quickBalanceConfiguration exists, it is wrapped and
                        // the user is saved at once, so reading a user can write to storage.
                        if (entity.newQuickBalanceConfiguration == null && entity.quickBalanceConfiguration != null) {
                            augmentedQuickBalanceConfiguration = AugmentedQuickBalanceConfiguration(entity.quickBalanceConfiguration)
                            saveUser(this)
                        } else {
                            augmentedQuickBalanceConfiguration = AugmentedQuickBalanceConfiguration(entity.newQuickBalanceConfiguration)
                        }
                    }
                }
    }

    fun hasUser(userId: String, secondaryIdentifier: String?): Boolean {
        return loginUserSharedPref.loadUsers().containsKey(buildUserKey(userId, secondaryIdentifier))
    }

    fun removeUser(userId: String, secondaryIdentifier: String?) {
        val allUsers = loginUserSharedPref.loadUsers()
        val selectedUserIndex = selectedUserIndex
        val removedUserIndex = indexOfUser(userId, secondaryIdentifier)
        // For example, with users at 0, 1 and 2 and user 2 selected, removing 2 resets the
        // selection to 0, while removing 0 moves it to 1. If index 0 is selected, or the user is
        // absent (-1), the index stays as it is.
        if (selectedUserIndex != 0 && selectedUserIndex == removedUserIndex) {
            // The selected user is removed: fall back to the first one
            loginUserSharedPref.saveSelectedIndex(0)
        } else if (removedUserIndex in 0 until selectedUserIndex) {
            loginUserSharedPref.saveSelectedIndex(selectedUserIndex - 1)
        }

        // The index is adjusted first because positions come from the map before removal. Then the
        // DAO record is deleted by userId alone.
        allUsers.remove(buildUserKey(userId, secondaryIdentifier))
        loginUserSharedPref.saveUsers(allUsers)
        userIdentificationDao.delete(userId)
        removeHashedPrefs(buildUserKey(userId, secondaryIdentifier))
    }

    fun setUserPassword(user: UserParameters, password: ByteArray, iv: ByteArray) {
        user.apply {
            cipheredPassword = base64wrapper.encryptToString(password)
            passwordSalt = base64wrapper.encryptToString(iv)
        }
        saveUser(user)
    }

    fun getPasswordAndSalt(userId: String, secondaryIdentifier: String?): Pair<ByteArray, ByteArray> {
        return getUser(userId, secondaryIdentifier)
                ?.run {
                    // A missing user throws IllegalStateException. The getUser call may also save
                    // the user during migration.
                    base64wrapper.decode(cipheredPassword) to base64wrapper.decode(passwordSalt)
                }
                ?: throw IllegalStateException("No ciphered password for this user")
    }

    fun incrementConnections(userId: String, secondaryIdentifier: String?) {
        val hashedPreferences = loginUserSharedPref.loadHashedPrefs()

        val preferenceKey = hashComputer.compute(buildUserKey(userId, secondaryIdentifier))
        // A count below 10 grows by one. A missing entry, or one already at 10 or more, restarts
        // at 1: 9 becomes 10, and 10 becomes 1.
        val connections = hashedPreferences[preferenceKey]
                ?.takeIf { it.connections < 10 }
                ?.run { connections + 1 }
                ?: 1

        // Kept as it is while below 10, and set to 1 when missing or at 10 or more. This method
        // never adds to it.
        val connectionsMaxProfileReached = hashedPreferences[preferenceKey]
                ?.takeIf { it.connectionsMaxProfileReached < 10 }
                ?.run { connectionsMaxProfileReached }
                ?: 1

        hashedPreferences[preferenceKey] = HashedUserPrefs(connections, connectionsMaxProfileReached)

        loginUserSharedPref.saveHashedPrefs(hashedPreferences)
    }

    fun setUserType(userType: Int?, bankCode: String) {
        loginUserSharedPref.saveUserType(userType, bankCode)
    }

    fun selectUser(userId: String?, secondaryIdentifier: String?) {
        val index = indexOfUser(userId, secondaryIdentifier).takeIf { it != -1 } ?: 0
        loginUserSharedPref.saveSelectedIndex(index)
    }

    /**
     * Rebuilds every entity from block's changes through toEntity and saves the whole map.
     */
    fun updateAllUsers(block: (UserParameters) -> Unit) {
        val entityMap = loginUserSharedPref
                .loadUsers()
                .mapValues {
                    val userParameters = UserParameters(it.key, it.value)
                            .apply(block)
                    userParameters.toEntity()
                }
        loginUserSharedPref.saveUsers(entityMap)
    }

    private fun buildUserKey(userId: String, secondaryIdentifier: String?): String {
        // ("u1", "x") gives u1_x, and ("u1", null) gives u1.
        return "$userId${"_$secondaryIdentifier".takeIf { secondaryIdentifier != null } ?: ""}"
    }

    val selectionState
        get() = loginUserSharedPref.loadUserType()

    fun hasAnyUser() = loginUserSharedPref.loadUsers().isNotEmpty()

    companion object
}
