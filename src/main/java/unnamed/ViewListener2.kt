package unnamed

/**
 * Listener de la vue de confirmation Securpass.
 */
interface ViewListener2 : ViewPresenter<SecurpassConfirmationView> {
    /**
     * Demande un rechargement de la vue.
     */
    fun onRefresh()
}
