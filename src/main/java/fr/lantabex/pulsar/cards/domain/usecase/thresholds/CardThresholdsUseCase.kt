/*
 * Reads and changes a card's limits and profiles through CardService, and guards every request
 * against an empty card id. It answers questions about the holder from the card currently selected
 * in CardManager. The four fetch methods go through withValidCardId, pass the id and invalidate
 * flag on to the repository, and map the result to UI models with toUi. The two update methods
 * first record the id as CardManager's pendingCardId and then return the repository's Completable.
 * A PublishSubject lets callers broadcast a new permanent profile to its subscribers.
 */
package fr.lantabex.pulsar.cards.domain.usecase.thresholds

import fr.lantabex.pulsar.cards.ui.model.card.CardHolderMenuItem
import fr.lantabex.pulsar.cards.ui.model.card.Increase
import fr.lantabex.pulsar.cards.ui.model.card.LimitProfile
import fr.lantabex.pulsar.cards.ui.model.card.LimitSettings
import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile
import fr.lantabex.pulsar.cards.ui.model.card.PermanentProfile
import fr.lantabex.pulsar.cards.ui.model.card.toUi
import io.reactivex.rxjava3.subjects.PublishSubject
import unnamed.CardManager
import unnamed.CardService
import unnamed.ModificationLimitSource
import unnamed.PartyType
import unnamed.toLimitProfileKey
import unnamed.toModificationProfile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class CardThresholdsUseCase(
    private val cardRepository: CardService,
    private val cardDataProvider: CardManager
) {

  /**
   * One shared instance is reused for every empty-id error, so its stack trace points at the
   * construction of this use case, not at the call that failed.
   */
  private val cardIdException = IllegalStateException("Missing card id")

  /**
   * A PublishSubject delivers only the items emitted after a subscriber attaches; profiles emitted
   * earlier are not replayed.
   */
  val permanentProfileSubject = PublishSubject.create<ModificationLimitSource>()

  fun fetchIncrease(cardId: String, invalidate: Boolean): Single<Increase> = withValidCardId(cardId, invalidate) { _, _ -> cardRepository.getCardStatus(cardId, invalidate).map { it.toUi() } }

  fun fetchCardLimits(cardId: String, invalidate: Boolean): Single<LimitSettings> = withValidCardId(cardId, invalidate) { _, _ -> cardRepository.getCardSettings(cardId, invalidate).map { it.toUi() } }

  fun fetchLimitSettings(cardId: String, invalidate: Boolean): Single<LimitSettings> = withValidCardId(cardId, invalidate) { _, _ -> cardRepository.getCardPreferences(cardId, invalidate).map { it.toUi() } }

  fun fetchPermanentProfile(cardId: String, invalidate: Boolean): Single<PermanentProfile> = withValidCardId(cardId, invalidate) { _, _ -> cardRepository.getCardInfo(cardId, invalidate).map { it.toUi() } }

  fun emitPermanentProfile(newPermanentProfile: ModificationLimitProfile) = permanentProfileSubject.onNext(ModificationLimitSource.NewProfile(newPermanentProfile))

  fun updatePermanentProfile(cardId: String, newPermanentProfile: ModificationLimitProfile): Completable =
      if (cardId.isNotEmpty()) {
        // The pending id is set when this method is called, before anyone subscribes to the
        // returned Completable, and it is left unchanged on the empty-id branch.
        cardDataProvider.pendingCardId = cardId
        cardRepository.updatePermanentProfile(cardId, newPermanentProfile.toModificationProfile())
      } else {
        Completable.error(cardIdException)
      }

  fun updateLimitProfile(cardId: String, newLimitProfile: LimitProfile): Completable =
      if (cardId.isNotEmpty()) {
        // As in updatePermanentProfile, the pending id is recorded at call time, not at
        // subscription.
        cardDataProvider.pendingCardId = cardId
        cardRepository.updateLimitProfile(cardId, newLimitProfile.toLimitProfileKey())
      } else {
        Completable.error(cardIdException)
      }

  /**
   * A null month count gives false; otherwise the result is true at 3 or fewer, so 3 gives true, 4
   * gives false, and 0 gives true.
   */
  fun isAttemptsBelowLimit() = cardDataProvider.selected.cardUserHolder.monthsBeforeMajority?.toInt().let { it != null && it <= 3 }

  fun isLegalRepresentative(): Boolean {
    // Reads the holder of the currently selected card, not the card behind any id passed to the
    // other methods.
    val isLegalRepresentative = cardDataProvider.selected.cardUserHolder.userProfileCode == PartyType.PART_LEGAL_REPRESENTATIVE.code
    return isLegalRepresentative
  }

  fun isThirdParty() = cardDataProvider.selected.cardUserHolder.userTypeCode == CardHolderMenuItem.THIRD_PARTY.code

  // Runs the request only for a non-empty card id, otherwise fails with the missing card id error
  private fun <R : Any> withValidCardId(cardId: String, invalidate: Boolean, request: (String, Boolean) -> Single<R>): Single<R> = if (cardId.isNotEmpty()){
        request(cardId, invalidate)
      } else {
        Single.error(cardIdException)
      }


  companion object {
    const val MAX_ITEMS = 8
  }

}
