package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Life insurance data of the customer: the eligibility of a person to a transfer to a life
 * insurance contract, and the sub-product family codes of the accounts.
 */
interface PersonRepository {
    fun fetchPersonDetails(personEntityCode: String, personId: String): Single<LifeInsuranceInformation>

    fun getPersonCodes(): Single<List<String?>>
}
