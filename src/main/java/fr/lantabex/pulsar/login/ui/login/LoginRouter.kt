/*
 * Turns login screen changes and failed login attempts into analytics tags through the tagger.
 * onLoginScreenChanged is the single entry point: it filters repeats through trackScreenChange,
 * picks a tag and its parameters from the state's type, and sends failures to trackLoginError.
 * lastScreen and connectionSuccessTracked are state shared across calls. Calling tagLoginStart
 * before a login decides whether the later Success state is tagged.
 */
package fr.lantabex.pulsar.login.ui.login

import fr.lantabex.pulsar.sdk.authentication.datasource.errors.EIPartBlockedException
import fr.lantabex.pulsar.sdk.domain.model.LoginMethod
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import unnamed.AnalyticsFormatter
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.AuthenticationState
import unnamed.UserSessionManager
import unnamed.errorLabelKey
import unnamed.errorParams

/**
 * Sends analytics tags when the login screen changes and when a login attempt fails.
 */

class LoginRouter(
    val pulsarConfiguration: AppConfiguration,
    val loginUserManager: UserSessionManager,
    val tagManager: AnalyticsTagger
) {

    /**
     * Stays null until the first trackable screen arrives, so that screen is always tagged;
     * afterwards it holds the last screen that was neither a Warning nor a FailureState.
     */
    private var lastScreen: AuthenticationState? = null
    /**
     * Success is tagged only while this is false; tagLoginStart sets it at each login start.
     */
    var connectionSuccessTracked = false

    /**
     * A login that starts from a remembered token is a renewal: its success is not tagged again.
     */
    fun tagLoginStart(rememberMe: Boolean) {
        connectionSuccessTracked = rememberMe
    }

    private fun trackLoginError(error: Throwable, userId: String, userParameters: UserParameters) {
        when {
            // With an empty user id in the configuration nothing is tagged, not even a
            // blocked-account error.
            userParameters.userId.isEmpty() -> return
            // A blocked-account error is tagged with its own label and parameters, whatever the
            // login method.
            error is EIPartBlockedException -> {
                val errorDescription = error.errorLabelKey
                tagManager.tag(errorDescription, *error.errorParams)
                return
            }
            else -> when (userParameters.loginMethod) {
                LoginMethod.Sms -> tagManager.tag(
                    "connexion_connexion:authentificationforte:otpsmserrone__affichageconnexion:authentificationforte:otpsmserrone"
                )
                // userId here is the authenticationId flag passed in from onLoginScreenChanged,
                // not the configured user id.
                LoginMethod.Password -> tagManager.tag(
                    "connexion_authentification:saisiemotdepasseko__affichageauthentification:saisiemotdepasseko",
                    "idMemorise" to userId,
                    "typeAbonnement" to AnalyticsFormatter.serviceType(userParameters.serviceType),
                    "typeErreur" to "erreur saisie mdp"
                )
                LoginMethod.Email -> tagManager.tag(
                    "authentification_application_Pageload_otpmail_saisiecodeko",
                    "typeErreur" to "code email errone"
                )
                else -> Unit
            }
        }
    }

    /**
     * Warning and FailureState are kept out of lastScreen, so they never count as the previous
     * screen: two failures in a row are both tagged, because each is compared with the last real
     * screen.
     */
    private fun isTrackableScreen(screen: AuthenticationState?): Boolean =
        screen != null && screen !is AuthenticationState.Warning && screen !is AuthenticationState.FailureState

    private fun trackScreenChange(newScreen: AuthenticationState, block: () -> Unit, ) {
        // The first screen seen has nothing to compare with, so the block runs and the method
        // returns at once.
        val currentScreen: AuthenticationState = lastScreen ?: run {
            block.invoke()
            return
        }

        // Uses equals, so a repeated emission of an equal state, such as Login followed by the
        // same Login, is not tagged twice.
        if (currentScreen == newScreen) return

        block.invoke()
    }

    /**
     * Any login method without a label here, such as Email, gives an empty string as the method
     * parameter.
     */
    private fun getAuthenticationMethodLabel(state: AuthenticationState.Success): String =
        when (state.loginMethod) {
            is LoginMethod.Sms -> "otp sms"
            is LoginMethod.SecurPass -> "securpass"
            is LoginMethod.Password -> "authent simple"
            is LoginMethod.Emv -> "lecteur cap"
            else -> ""
        }

    fun onLoginScreenChanged(loginScreen: AuthenticationState) {
        trackScreenChange(loginScreen) {
            // Computed once per tag, from whether the session manager finds a current user in its
            // DAO.
            val authenticationId = AnalyticsFormatter.flag(loginUserManager.findCurrentUserInDao() != null)
            val authenticationType = "saisie code"
            when {
                // Started and Completed are compared by equality, while the other states are
                // matched by type with is.
                loginScreen == AuthenticationState.Started ->
                    tagManager.tag(
                        "connexion_connexion:identification:choixregion__affichageconnexion:identification:choixregion",
                        "idMemorise" to authenticationId
                    )

                loginScreen is AuthenticationState.Login ->
                    tagManager.tag(
                        "connexion_connexion:identification:saisieidentifiant__affichageconnexion:identification:saisieidentifiant",
                        "idMemorise" to authenticationId
                    )

                // A password screen in change mode is tagged as the new-password help page, with
                // no parameters.
                loginScreen is AuthenticationState.Password -> if (loginScreen.change) {
                    tagManager.tag(
                        "connexion_aide:nouveaumotdepasse:entreznouveaumotdepasse__affichageaide:nouveaumotdepasse:entreznouveaumotdepasse"
                    )
                } else {
                    // listOfNotNull drops the event pair when the login is not memorized, so the
                    // tag gets two parameters, or three with event158.
                    val dataArray = listOfNotNull(
                        "idMemorise" to authenticationId,
                        "typeAuthentification" to authenticationType,
                        if (loginScreen.shouldMemorizeLogin) "event_name" to "event158" else null
                    )
                    tagManager.tag(
                        "connexion_connexion:identification:saisiemotdepasse__affichageconnexion:identification:saisiemotdepasse",
                        *dataArray.toTypedArray()
                    )
                }

                // Completed reuses the password page tag but reports biometric authentication as
                // its type.
                loginScreen == AuthenticationState.Completed -> {
                    val dataArray = arrayOf(
                        "idMemorise" to authenticationId,
                        "typeAuthentification" to "biometrie android"
                    )
                    tagManager.tag(
                        "connexion_connexion:identification:saisiemotdepasse__affichageconnexion:identification:saisiemotdepasse",
                        *dataArray
                    )
                }

                loginScreen is AuthenticationState.Sms ->
                    tagManager.tag(
                        "connexion_connexion:authentificationforte:saisieotpsms__affichageconnexion:authentificationforte:saisieotpsms"
                    )

                loginScreen is AuthenticationState.Email ->
                    tagManager.tag("authentification_application_Pageload_otpmail_saisiecode")

                loginScreen is AuthenticationState.Success -> {
                    if (!connectionSuccessTracked) {
                        // The number of stored users, as text: three remembered accounts give "3".
                        val nbIdMemorised = loginUserManager.allUsers.size.toString()
                        val finality = "connexion"
                        val methods = getAuthenticationMethodLabel(loginScreen)
                        // The type comes from the configured biometry flag, not from the state, so
                        // a biometric login reports "biometrie android" and any other reports
                        // "saisie code".
                        val type = if (pulsarConfiguration.userParameters.shouldUseBiometryToLogin) {
                            "biometrie android"
                        } else {
                            authenticationType
                        }

                        val dataArray = arrayOf(
                            "idMemorise" to authenticationId,
                            "nbIdMemorise" to nbIdMemorised,
                            "authentificationFinalite" to finality,
                            "authentificationMethode" to methods,
                            "typeAuthentification" to type
                        )

                        tagManager.tag("connexion_succes:connexionreussie__affichagesucces:connexionreussie", *dataArray)
                    }
                }

                loginScreen is AuthenticationState.FailureState -> {
                    // Failures are tagged on each call, since trackScreenChange compares them only
                    // with the last real screen.
                    trackLoginError(loginScreen.throwable, authenticationId, pulsarConfiguration.userParameters)
                }
            }
        }
        // trackScreenChange already manages calling `block` to prevent duplicates
        if (isTrackableScreen(loginScreen)) {
            // Updated only after the block has run, so trackScreenChange compares the new screen
            // with the one before it.
            lastScreen = loginScreen
        }
    }
}
