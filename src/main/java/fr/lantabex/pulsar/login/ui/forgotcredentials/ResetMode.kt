package fr.lantabex.pulsar.login.ui.forgotcredentials

import unnamed.LoginStrings

/**
 * Maps the two reset modes to Int text references from LoginStrings for title and success message,
 * plus flags for which extra fields the form shows. LOGIN shows none of them and PASSWORD shows
 * all three.
 */
enum class ResetMode(val index: Int,
                     val title: Int,
                     val descriptionSuccess: Int,
                     val shouldDisplayUserId: Boolean,
                     val shouldDisplayUserNumber: Boolean,
                     val shouldDisplayDateOfBirth: Boolean) {
    LOGIN(0, LoginStrings.forgotLoginTitle, LoginStrings.forgotLoginSuccess, shouldDisplayUserId = false, shouldDisplayUserNumber = false, shouldDisplayDateOfBirth = false),
    PASSWORD(1, LoginStrings.forgotPasswordTitle, LoginStrings.forgotPasswordSuccess, shouldDisplayUserId = true, shouldDisplayUserNumber = true, shouldDisplayDateOfBirth = true);

    companion object {
        // Unknown indexes fall back to LOGIN
        fun fromIndex(index: Int): ResetMode { return values().firstOrNull { it.index == index } ?: LOGIN }
        /**
         * Resolves through fromIndex, so type 1 yields Password while 0, 5 or -1 yield Login; the
         * when covers both entries, so it needs no else branch.
         */
        fun stateFor(type: Int): ForgotCredentialsState {
            return when (fromIndex(type)) {
                LOGIN -> ForgotCredentialsState.Login
                PASSWORD -> ForgotCredentialsState.Password
            }
        }
    }
}
