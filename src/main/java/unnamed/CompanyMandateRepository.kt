/*
 * Reactive contract for company mandates: listing mandate types and mandates, reading one mandate
 * or its details, creating a mandate, and recording consent or opposition. Reads and creation emit
 * one value through Single, while consent and opposition only signal completion or failure through
 * Completable.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.CoreId
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface CompanyMandateRepository {

    fun getMandateTypes(): Single<List<CoreMandateItem>>

    fun getMandates(): Single<Pair<Boolean, List<CompanyMandate>>>

    fun getCompanyMandate(companyMandateId: String): Single<CompanyMandate>

    fun createMandate(companyMandateCreate: CompanyMandateCreate): Single<Mandate>

    fun getMandateDetails(mandateId: String): Single<Mandate>

    fun giveConsent(companyMandateId: CoreId, consentmentMandateType: ValidationMode): Completable

    fun giveOpposition(companyMandateId: CoreId, oppositionMandateType: OppositionMandateType): Completable
}
