package unnamed

/**
 * PromptPreferences
 * ============================
 *
 * Préférences relatives à l'affichage des informations dans l'application, propres à chaque utilisateur
 *
 * - [shouldShowInformation] : Faut-il afficher les informations
 * - [shouldShowMap] : Faut-il afficher la map
 * - [shouldShowFeedback] : Faut-il afficher le feedback
 */
class PromptPreferences(
    private val configuration: AppConfiguration,
    private val userPrefs: UserPreferencesStore,
    private val hashComputer: HashComputer
) {
    /**
     * Clé utilisée pour le stockage
     * @return Identifiant hashé
     */
    private fun userIdKey(): String {
        // Reads the current user on every call, so the keys follow a user switch without
        // recreating this object.
        return hashComputer.compute(configuration.currentUser.userIdWithSecondaryId)
    }

    /**
     * Masque le feedback
     */
    fun dismissFeedback() {
        userPrefs.putBoolean(PREF_SHOULD_SHOW_FEEDBACK.format(userIdKey()), false)
    }

    /**
     * Masque les informations générales
     */
    fun dismissInformation() {
        userPrefs.putBoolean(PREF_SHOULD_SHOW_INFORMATION.format(userIdKey()), false)
    }

    /**
     * Met à jour la visibility de la map
     * @param visible Faut-il afficher la map
     */
    fun setMapVisible(visible: Boolean) {
        // Unlike the dismiss methods, this can set the flag back to true.
        userPrefs.putBoolean(PREF_SHOULD_SHOW_MAP.format(userIdKey()), visible)
    }

    /**
     * Faut-il afficher le feedback
     * @return Vrai par défaut
     */
    fun shouldShowFeedback(): Boolean {
        // A missing key reads as true, so a new user sees everything until a dismiss writes false.
        return userPrefs.getBoolean(PREF_SHOULD_SHOW_FEEDBACK.format(userIdKey()), true)
    }

    /**
     * Faut-il afficher les informations dans l'UI
     * @return Vrai par défaut
     */
    fun shouldShowInformation(): Boolean {
        return userPrefs.getBoolean(PREF_SHOULD_SHOW_INFORMATION.format(userIdKey()), true)
    }

    /**
     * Faut-il afficher la map dans l'UI
     * @return Vrai par défaut
     */
    fun shouldShowMap(): Boolean {
        return userPrefs.getBoolean(PREF_SHOULD_SHOW_MAP.format(userIdKey()), true)
    }

    /**
     * Each %s receives the hashed user key, so every flag is stored once per user, e.g.
     * PREF_SHOULD_SHOW_MAP_ followed by the hash.
     */
    companion object {
        private const val PREF_SHOULD_SHOW_FEEDBACK = "PREF_SHOULD_SHOW_FEEDBACK_%s"
        private const val PREF_SHOULD_SHOW_INFORMATION = "PREF_SHOULD_SHOW_INFORMATION_%s"
        private const val PREF_SHOULD_SHOW_MAP = "PREF_SHOULD_SHOW_MAP_%s"
    }
}
