package unnamed

import fr.lantabex.pulsar.comm.bapi.model.identificationrouting.UserIdentBapi
import fr.lantabex.pulsar.sdk.domain.model.UserIdentification
import io.reactivex.rxjava3.core.Single

/**
 * Identifies a user before the login: which subscriptions (private, professional...) the user id
 * holds and at which bank, from the server's identification routing; the last identification of
 * each user is kept on the device.
 */
class UserIdentificationService(
    private val dao: UserIdentificationDao,
    private val router: UserIdentificationRouter,
) {

    /**
     * A login that already carries a token ([useSaved]) reuses the identification kept for the
     * user, when there is one, instead of asking the routing again.
     */
    fun identify(brand: String, userId: String, bankCode: String, useSaved: Boolean): Single<UserIdentification> {
        val saved = if (useSaved) dao.find(userId) else null
        return saved?.let { Single.just(it) }
            ?: router.routeUserIdentification(brand, userId, bankCode).map { dto: UserIdentBapi -> UserIdentification(dto) }
    }

    /**
     * Kept with the bank code the login resolved, which may differ from the one the routing gave.
     */
    fun saveIdentification(userId: String, bankCode: String, identification: UserIdentification) {
        dao.save(userId, identification.copy(bankCode = bankCode))
    }
}
