package unnamed

/**
 * Screen contract for the fraud center, switching between loader, error and content states.
 */
public interface NotificationOnboardingPresenterContract : ViewPresenter<ScreenView7> {

    /**
     * Affiche le loader
     *
     */
    public fun showLoader()

    /**
     * Cache le loader
     *
     */
    public fun hideLoader()

    /**
     * Affiche l'erreur
     *
     */
    public fun showError()

    /**
     * Affiche le contenu de la page
     *
     */
    public fun showContent()

}
