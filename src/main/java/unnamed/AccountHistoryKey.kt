package unnamed

/**
 * Clé utilisée pour retrouver l'historique des opérations d'un compte
 *
 * @param pfmId identifiant du compte concerné par l'historique
 * @param dateRange filtre sur une plage de dates pour les opérations
 */
data class AccountHistoryKey(
    val pfmId: String,
    val dateRange: String
) : SessionState {

    override fun toString(): String = "AccountHistory(pfmId=$pfmId, dateRange=$dateRange)"
}
