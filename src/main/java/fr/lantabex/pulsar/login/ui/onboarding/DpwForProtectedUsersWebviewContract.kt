package fr.lantabex.pulsar.login.ui.onboarding

/**
 * The web view of the protected users' page: the menu's action item is shown again on reload.
 */
interface DpwForProtectedUsersWebviewContract {
    interface View {
        fun onReload()
    }
}
