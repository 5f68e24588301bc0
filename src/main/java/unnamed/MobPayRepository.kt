package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The digital (wallet) cards of the user's cards: their status per provider, registration and
 * removal, and the cards' eligibility per provider.
 */
interface MobPayRepository {
    fun removeDigitalCard(cardId: String, digitalCardId: String, providerId: String): Single<DigitalCardEntity>
    fun deleteToken(cardId: String, tokenReferenceId: String, tokenRequestorId: Long): Completable
    fun registerCards(cardIds: List<String>, providerId: String): Single<List<DigitalCardEntity>>
    fun getDigitalCards(cardId: String, providerId: String, invalidateCacheRequest: Boolean): Single<List<DigitalCardEntity>>
    fun getProviderEligibility(cardIds: List<String>): Single<List<CardDigitalInfo>>
    fun enroll(cardId: String, tokenRequestorId: String, tokenReferenceId: Long): Completable
}
