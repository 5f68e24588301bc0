package unnamed

/**
 * Représente la vue demandée pour l'écran de connexion.
 */
interface LoginPasswordPresenterContract : BaseView<HomeCarouselView2>, DismissibleDialog {

    /**
     * Affiche l'erreur passée en paramètre.
     *
     * @param error erreur à afficher
     */
    fun showError(error: String)

    /**
     * Affihce un loader indiquant à l'utilisateur le chargement en cours.
     */
    fun showLoading()

    /**
     * Supprime le loader donner à l'utilisateur l'accés au champs de saisie.
     */
    fun hideLoading()

    /**
     * Retourne le texte saisi par l'utilisateur.
     */
    fun getInputText(): String

    /**
     * Supprime la saisie de l'utilisateur dans le champs de saisie.
     */
    fun clearInput()

    /**
     * Affiche le champs de saisie de la mot de passe pour la connexion à partir des informations détaillées.
     *
     * @param mode le mode d'entrée du mot de passe
     */
    fun showDetails(mode: PasswordInputMode)

    /**
     * Affiche un message de confirmation après la réussite de l’action de connexion.
     */
    fun showSuccess()

    /**
     * Indique si la vue est en état activé ou non.
     *
     * @return `true` si la vue est en état activé, `false` sinon.
     */
    fun isEnabledState(): Boolean

    /**
     * Returns true when the view is in its visible state, kept apart from isEnabledState.
     */
    fun isVisibleState(): Boolean

    /**
     * Returns the count held by the view.
     */
    fun getCount(): Int

    /**
     * Returns true when the view reports itself as active.
     */
    fun isActive(): Boolean

    fun hideKeyboard()
}
