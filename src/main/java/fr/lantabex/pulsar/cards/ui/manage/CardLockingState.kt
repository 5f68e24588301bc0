/*
 * Each variant tracks one card action on the manage screen: locking, remote, abroad or cash
 * limits, or mobile payment reset, registration and removal. Each holds a TaskState, so callers
 * can read state without matching on the variant.
 */
package fr.lantabex.pulsar.cards.ui.manage

import fr.lantabex.pulsar.cards.ui.model.card.Card
import unnamed.TaskState

sealed interface CardLockingState {
    val state: TaskState

    /**
     * Only the locking result can carry the card returned by the action; it defaults to null.
     */
    data class Locking(override val state: TaskState, val updatedCard: Card? = null) : CardLockingState
    data class RemotePayment(override val state: TaskState) : CardLockingState
    data class AbroadPayment(override val state: TaskState) : CardLockingState
    data class CashWithdraw(override val state: TaskState) : CardLockingState
    data class ResetMobilePayment(override val state: TaskState) : CardLockingState
    data class RegisterMobilePayment(override val state: TaskState) : CardLockingState
    data class RemoveMobilePayment(override val state: TaskState) : CardLockingState
}
