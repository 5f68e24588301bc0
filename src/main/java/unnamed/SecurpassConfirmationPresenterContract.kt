package unnamed

/**
 * Listener de la vue de confirmation Securpass.
 */
interface SecurpassConfirmationPresenterContract : ViewPresenter<SecurpassConfirmationView> {
    /**
     * Demande un rechargement de la vue.
     */
    fun onRefresh()
}
