/*
 * Asynchronously loads one advisor, or only its name, from an identifier.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

interface AdvisorRepository2 {

    fun fetchAdvisor(advisorId: String): Single<Advisor>

    fun fetchAdvisorName(advisorId: String): Single<String>

}
