/*
 * Adapts the card and digital-payment APIs to the repository contract, turning each response into
 * DigitalCardEntity or CardDigitalInfo lists. Calls go straight to the APIs; the only state read
 * here is the user parameters on the configuration.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class DigitalCardRepository(
    private val cardApi: CardRepository,
    private val dspApi: DspApi,
    private val configuration: AppConfiguration
) : MobPayRepository {

    override fun removeDigitalCard(
        cardId: String,
        digitalCardId: String,
        providerId: String
    ): Single<DigitalCardEntity> {
        return dspApi.removeDigitalCard(
            digitalCardId,
            providerId
        ).map {
            // A response without characteristics yields an empty DigitalCardEntity instead of an
            // error.
            it.characteristics?.let { model ->
                model.toRemoveEntity(cardId)
            } ?: run { DigitalCardEntity() }
        }
    }

    override fun deleteToken(cardId: String, tokenReferenceId: String, tokenRequestorId: Long): Completable {
        return dspApi.deleteToken(cardId, tokenReferenceId, tokenRequestorId)
    }

    override fun registerCards(cardIds: List<String>, providerId: String): Single<List<DigitalCardEntity>> {
        // The bank code is read from the configuration on each call, not stored in the repository.
        return dspApi.registerCards(
            getUserParameters().bankCode,
            cardIds,
            providerId
        ).map {
            // A null outer list throws inside map, so the Single fails with a
            // NullPointerException. Any item without characteristics becomes an empty entity, so
            // the result keeps one entry per returned item.
            it.characteristics!!.map { bapi ->
                bapi.characteristics?.let { model ->
                    model.toRegistrationEntity()
                } ?: run { DigitalCardEntity() }
            }
        }
    }

    override fun getDigitalCards(
        cardId: String,
        providerId: String,
        invalidateCacheRequest: Boolean
    ): Single<List<DigitalCardEntity>> {
        return dspApi.getDigitalCards(
            cardId,
            providerId,
            invalidateCacheRequest
        ).map {
            // One entity per returned item, in the same order.
            it.items.map { digitalCardModel ->
                digitalCardModel.toDigitalCardEntity()
            }
        }
    }

    override fun getProviderEligibility(cardIds: List<String>): Single<List<CardDigitalInfo>> {
        return cardApi
            .checkMobPayEligibility(cardIds)
            .map { interaction ->
                interaction.characteristics!!.map {
                    it.toEligibilityEntity()
                }
            }
    }

    /**
     * The Samsung Pay token of [cardId]: the enrolment request check takes the reference id as text
     * and the requestor id as a number.
     */
    override fun enroll(cardId: String, tokenRequestorId: String, tokenReferenceId: Long): Completable {
        // toLong throws NumberFormatException for non-numeric text here, before any Completable is
        // returned, so the caller sees a thrown exception rather than an error signal.
        return dspApi.checkEnrolmentRequest(cardId, tokenReferenceId.toString(), tokenRequestorId.toLong())
    }

    private fun getUserParameters(): UserParameters = configuration.userParameters
}
