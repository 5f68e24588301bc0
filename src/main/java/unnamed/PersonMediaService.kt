package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdk.domain.model.person.PersonMediaEntity
import fr.lantabex.pulsar.sdk.domain.model.person.toDomain
import io.reactivex.rxjava3.core.Single

class PersonMediaService(
    private val personApi: PersonResourceRepository
) {

    /**
     * S'occupe de récupérer les données de la ressource Medias
     *
     * @param userInfo information about user.
     * @return [[Single]] which emits the list of PersonMediaEntity, empty when there are no medias
     */
    fun getPersonMedias(userInfo: UserInfo): Single<List<PersonMediaEntity>> {
        // A null medias field gives an empty list rather than an error.
        return personApi.getPersonMedias(userInfo.bankCode, userInfo.personId)
            .map { it.medias?.map { media -> media.toDomain() } ?: listOf() }
    }
}
