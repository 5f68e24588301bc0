/*
 * Fetches a user's physical person record from PhysicalPersonRepository using the user's bank code
 * and person id. getCivilStatus maps that record, through a stateless singleton mapper, to a
 * CivilStatusEntity that carries only the identity's civil status.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.physicalperson.PhysicalPersonBapiV3
import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdk.domain.model.physicalperson.CivilStatusEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PhysicalPersonCivilStatusProvider(private val apiFacade: PhysicalPersonRepository) {

    fun getPhysicalPerson(user: UserInfo): Single<PhysicalPersonBapiV3> =
        apiFacade.getPhysicalPerson(user.bankCode, user.personId)


    fun getCivilStatus(user: UserInfo) = getPhysicalPerson(user)
        .map(CivilStatusMapper)

    private object CivilStatusMapper :
        Function<PhysicalPersonBapiV3, CivilStatusEntity> {
        override fun apply(t: PhysicalPersonBapiV3): CivilStatusEntity {
            with(t) {
                // The ?. chain yields a null civil status when physicalPerson or identity is null,
                // instead of throwing.
                return CivilStatusEntity(physicalPerson?.identity?.civilStatus)
            }
        }
    }
}
