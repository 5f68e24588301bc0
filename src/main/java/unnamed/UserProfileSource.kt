package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserInfo

interface UserProfileSource {
    /**
     * User info is passed on each call; nothing about the user is held here.
     */
    fun observeProfile(userInfo: UserInfo): PendingResult<Person>
}
