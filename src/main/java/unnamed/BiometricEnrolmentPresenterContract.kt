package unnamed

/**
 * Spécifie les actions que nous pouvons réaliser sur la vue
 */
internal interface BiometricEnrolmentPresenterContract : ViewPresenter<BiometricEnrolmentView> {

    /**
     * Permet de cacher le loader
     */
    fun hideLoading()

    /**
     * Permet d'afficher le message
     *
     * @param message : le message à afficher
     */
    fun showMessage(message: String)

    /**
     * Permet d'afficher le contenu
     */
    fun showContent()
}
