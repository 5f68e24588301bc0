/*
 * Loads a Person for the given UserInfo as a one-shot RxJava Single.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import io.reactivex.rxjava3.core.Single

interface UserProfileSource {
    fun getPerson(userInfo: UserInfo): Single<Person>
}
