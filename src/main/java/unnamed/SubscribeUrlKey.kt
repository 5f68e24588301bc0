/*
 * Subscription URL keys. getText returns each constant's parameter path, and every path sits under
 * urlKeys/.
 */
package unnamed

enum class SubscribeUrlKey(private val paramKey: String?) : TextProvider {

    SUBSCRIBE_SIMULATOR_LOAN("urlKeys/simulatorLoanUrlKey"),
    SUBSCRIBE_CONSO_LOAN_URL_KEY("urlKeys/subscribeConsoLoanUrlKey"),
    SUBSCRIBE_IMMO_REAL_ESTATE_LOAN_URL_KEY("urlKeys/subscribeImmoRealEstateLoanUrlKey"),

    SUBSCRIBE_CZEN_URL_KEY("urlKeys/subscribeCzenUrlKey"),

    SUBSCRIBE_CONSO_POTENTIEL_URL_KEY("urlKeys/subscribeConsoPotentielUrlKey");


    /**
     * The type is nullable, but every constant here supplies a non-null path.
     */
    override fun getText(): String? = paramKey
}
