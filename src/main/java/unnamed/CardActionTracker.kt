package unnamed

/**
 * Analytics tags of the card settings a user switches on the card screen: the switch event, its
 * failure event, the enable or disable category and the failure detail.
 */
enum class CardActionTracker(private val feature: String, private val detail: String) {
    LOCKING("verrouillage", "verrouillage temporaire"),
    CASH_WITHDRAW("retraits", "retraits"),
    REMOTE_PAYMENT("paiementadistance", "paiement a distance"),
    ABROAD_PAYMENT("paiementaletranger", "paiement a l'etranger");

    fun eventName(): String = "moyensdepaiement_application_clic_$feature"

    fun failureEventName(): String = "moyensdepaiement_application_erreur_$feature"

    fun enableTag(): String = "activation_$feature"

    fun disableTag(): String = "desactivation_$feature"

    fun failureDetail(): String = detail
}
