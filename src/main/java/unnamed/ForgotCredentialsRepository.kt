package unnamed

import kotlinx.coroutines.rx3.await

/**
 * Asks the bank to send the user the email that resets their password.
 */
class ForgotCredentialsRepository(private val userResource: UserResource) {

    suspend fun sendResetEmail(userId: String) {
        userResource.resetPassword(userId).await()
    }
}
