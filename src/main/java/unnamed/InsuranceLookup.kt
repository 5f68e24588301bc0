package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Looks up insurances through the insurance repository.
 *
 * @param insuranceRepository source of the insurances list
 */
class InsuranceLookup (private val insuranceRepository: InsuranceViewRepository) {

    /**
     * Loads all insurances from the repository.
     */
    fun getInsurances(): Single<List<InsuranceEntity>> {
        return insuranceRepository.loadInsuranceViews()
    }

    /**
     * To retrieve the insurance matching the given id, amongst insurances list.
     * @param insuranceId identifier of the insurance to get.
     * @return single holding the insurance matching the insurance id; it fails with
     * [NoSuchElementException] if no insurance matches.
     */
    fun findInsuranceById(insuranceId: String): Single<InsuranceEntity> {
        // Fails with NoSuchElementException when the list is empty or nothing matches. When
        // several insurances share the id, the first one in list order is returned.
        return getInsurances().map(InsuranceIdMatcher(insuranceId))
    }

    private class InsuranceIdMatcher(private val insuranceId: String) : Function<List<InsuranceEntity>, InsuranceEntity> {
        /**
         * Compares against contractId using exact string equality.
         */
        override  fun apply(insurances: List<InsuranceEntity>): InsuranceEntity = insurances.first{it.contractId == insuranceId}
    }
}
