/*
 * Registers and removes cards with the PAYLIB wallet provider through the repository, keeps the
 * card provider's PayLib card list updated and reports each outcome as a CardLockingState on
 * actionSubject. The success and error events fire only once the returned Completable is
 * subscribed. On the invalid-id paths, FAILED is emitted at call time instead, and the Completable
 * then completes without error. refreshSubject and initialized are not read in this class.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.manage.CardLockingState
import io.reactivex.rxjava3.core.Completable

internal class MobilePaymentCardManager(
    private val mobPayRepository: MobPayRepository,
    private val userBapiRepository: UserRepository,
    private val personBapiRepository: PersonMediaService,
    private val cardDataProvider: CardManager,
    private val nfcState: NfcState
) {
    /**
     * A PublishSubject, so subscribers see only the states emitted after they subscribe.
     */
    val actionSubject: io.reactivex.rxjava3.subjects.PublishSubject<CardLockingState> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    private val refreshSubject: io.reactivex.rxjava3.subjects.PublishSubject<Any> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    private var initialized: Boolean = true

    fun registerMobilePayment(cardIds: List<String>): Completable {
        // An empty list falls back to the selected card, so an empty input registers just that
        // card's id.
        val cardPfmIds: List<String> = if (cardIds.isEmpty()) {
            listOf(cardDataProvider.selected.cardId)
        } else {
            cardIds
        }
        // Every id must be non-empty before the registration is attempted
        return if (cardPfmIds.all { it.isNotEmpty() }) {
            // On success the provider's cards are updated before SUCCEEDED is emitted.
            // ignoreElement drops the returned cards, and doOnError emits FAILED while still
            // passing the error downstream.
            mobPayRepository.registerCards(cardPfmIds, WalletProvider.PAYLIB.code)
                .doOnSuccess { cardDataProvider.updatePayLibCards(it) }
                .doOnSuccess { actionSubject.onNext(CardLockingState.RegisterMobilePayment(TaskState.SUCCEEDED)) }
                .ignoreElement()
                .doOnError { actionSubject.onNext(CardLockingState.RegisterMobilePayment(TaskState.FAILED)) }
        }
        else {
            // At least one id is empty, so FAILED is emitted immediately and a completed
            // Completable is returned, leaving callers with no error.
            actionSubject.onNext(CardLockingState.RegisterMobilePayment(TaskState.FAILED))
            Completable.complete()
        }
    }

    fun removeMobilePayment(isReset: Boolean): Completable {
        // Picks the reset or remove pair of events once, so both branches below emit the matching
        // variant.
        val (success, failure) = if (isReset)
            CardLockingState.ResetMobilePayment(TaskState.SUCCEEDED) to CardLockingState.ResetMobilePayment(TaskState.FAILED)
        else
            CardLockingState.RemoveMobilePayment(TaskState.SUCCEEDED) to CardLockingState.RemoveMobilePayment(TaskState.FAILED)
        return if (cardDataProvider.selected.cardId.isNotEmpty()) {
            // Sends the selected card's id together with its digital card id, and the single
            // returned card is handed on as a one-item list.
            mobPayRepository.removeDigitalCard(
                cardDataProvider.selected.cardId,
                cardDataProvider.selected.mobPayDigitalCard.digitalCardId,
                WalletProvider.PAYLIB.code
            )
                .doOnSuccess { cardDataProvider.updatePayLibCards(listOf(it)) }
                .doOnSuccess { actionSubject.onNext(success) }
                .ignoreElement()
                .doOnError { actionSubject.onNext(failure) }
        }
        else {
            // With no selected card id, the failure event is emitted at call time rather than on
            // subscription.
            actionSubject.onNext(failure)
            Completable.complete()
        }
    }
}
