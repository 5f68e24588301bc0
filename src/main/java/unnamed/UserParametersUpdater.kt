/*
 * Loads a user from the keyring and installs it as the configured user, logging out the previous
 * authenticated session first when the user changes. logoutAndUpdateUser is the only entry point,
 * and it chains the private helpers in order: resolve the user, then log out if needed, then set
 * the user.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class UserParametersUpdater(
    private val sessionManager: SessionManager,
    private val securPassDao: KeyringService,
    private val userParameterDao: Validator,
    private val pulsarConfiguration: AppConfiguration
) {
    /**
     * Logs out only when a different user is chosen while the current one is authenticated.
     * Otherwise it returns Completable.complete().
     */
    private fun logoutPreviousSessionIfNeeded(user: UserParameters): Completable =
        if (pulsarConfiguration.user.userId != user.userId &&
            pulsarConfiguration.user.authenticated
        ) {
            // This runs before setUserInConfiguration, so the configured user is still the old one
            // here.
            sessionManager.logout()
        } else {
            Completable.complete()
        }

    private fun resolveUser(it: UserParameters) =
        if (it.userId == pulsarConfiguration.user.userId) {
            // Keep current user information
            pulsarConfiguration.user
        } else {
            // Otherwise the loaded user is used as it comes.
            it
        }

    private fun setUserInConfiguration(user: UserParameters): Completable =
        Completable.fromAction { pulsarConfiguration.user = user }

    fun logoutAndUpdateUser(keyringId: String): Completable {
        // Converting to a set drops duplicate users.
        val users = userParameterDao.allUsers
            .toMutableSet()
            .apply {
                // The current user is added so that it is one of the candidates even if it is not
                // stored in allUsers.
                add(pulsarConfiguration.user)
            }.toList()

        return securPassDao.loadUsers(keyringId, users)
            .map { resolveUser(it) }
            .onErrorResumeNext { Single.just(pulsarConfiguration.user) }
            .flatMapCompletable {
                // andThen subscribes to the configuration update only after the logout completes.
                logoutPreviousSessionIfNeeded(it).andThen(setUserInConfiguration(it))
            }
    }
}
