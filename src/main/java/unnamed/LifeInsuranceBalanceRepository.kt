/*
 * Turns fetched life insurance items into a map from insurance id to balance, and lets callers ask
 * the API to drop its cached data.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single

class LifeInsuranceBalanceRepository(
    private val lifeInsuranceBpceApi: LifeInsuranceRepository
) {

    fun getBalances(): Single<Map<String, Amount?>> {
        // The fourth component of the response is the item list. Items without an id share one
        // fallback key, and associate keeps only the last item for any repeated key.
        return lifeInsuranceBpceApi.fetchLifeInsurances()
            .map { (_, _, _, items) ->
                items.associate { lifeInsuranceItemBapi ->
                    val lifeInsuranceIdBapi =
                        lifeInsuranceItemBapi.lifeInsuranceIdentification?.lifeInsuranceId?.id ?: ""
                    val balance = lifeInsuranceItemBapi.lifeInsuranceIdentity?.balance
                    // A missing balance is passed on as null to Amount.fromDtoOrNull.
                    lifeInsuranceIdBapi to Amount.fromDtoOrNull(balance)
                }
            }
    }

    fun refresh() {
        // Asks the API to clear its cached life insurance data.
        lifeInsuranceBpceApi.removeLifeInsuranceCache()
    }

}
