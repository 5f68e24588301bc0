/*
 * Serves person data from two sources: eligibility from the life insurance API, wrapped in
 * LifeInsuranceInformation, and sub-product family codes read from cached contract accounts.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import io.reactivex.rxjava3.core.Single

class LifeInsuranceRepositoryImpl(
    private val lifeInsuranceApi: LifeInsuranceEligibilityRepository,
    private val contractApi: ContractSynthesisService
) : PersonRepository {

    override fun fetchPersonDetails(
        personEntityCode: String,
        personId: String
    ): Single<LifeInsuranceInformation> {
        return lifeInsuranceApi.requestEligibility(personEntityCode, personId)
            .map { LifeInsuranceInformation(it) }
    }

    override fun getPersonCodes(): Single<List<String?>> {
        // If items is null, the Single fails with a NullPointerException. Accounts without an
        // identity or code give null entries.
        return contractApi.getCachedAccounts(emptyList(), false).map { accounts ->
            accounts.items!!.map { it.identity?.subProductFamily?.code }
        }
    }
}
