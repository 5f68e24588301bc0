/*
 * Serves the profile source by fetching a person record for the user's formatted id. The mapper
 * then converts it to the domain Person.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import io.reactivex.rxjava3.core.Single

internal class PersonRepository2(
    private val apiFacade: PersonResourceRepository,
    private val personMapper: PersonMapper,
) : UserProfileSource {

    override fun getPerson(userInfo: UserInfo): Single<Person> {
        return apiFacade.fetchPersonV3(userInfo.formatId())
            .map { personBapi ->
                personMapper.toPersonModel(personBapi)
            }
    }
}
