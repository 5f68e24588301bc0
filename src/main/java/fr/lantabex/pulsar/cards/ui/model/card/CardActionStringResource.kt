/*
 * Maps each card action outcome to an integer string resource id, so callers can show the matching
 * success or failure text. Each entry holds one id from ResourceIds2. The companion selectors take
 * two flags, locking and success, pick an entry with a when over those flags and return only that
 * entry's message id. The four two-way selectors cover all four flag combinations, while the three
 * mobile payment selectors accept only one value of locking and throw IllegalStateException for
 * the other.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import unnamed.ResourceIds2

/**
 * message holds the resource id itself rather than resolved text.
 */
enum class CardActionStringResource(val message: Int) {
    ACTION_LOCK_LOCKING_SUCCESS(ResourceIds2.cards_card_action_lock_locking_success),
    ACTION_LOCK_LOCKING_FAILURE(ResourceIds2.cards_card_action_lock_locking_failure),
    ACTION_UNLOCK_LOCKING_SUCCESS(ResourceIds2.cards_card_action_unlock_locking_success),
    ACTION_UNLOCK_LOCKING_FAILURE(ResourceIds2.cards_card_action_unlock_locking_failure),

    ACTION_LOCK_ABROAD_PAYMENT_SUCCESS(ResourceIds2.cards_card_action_lock_abroad_payment_success),
    ACTION_LOCK_ABROAD_PAYMENT_FAILURE(ResourceIds2.cards_card_action_lock_abroad_payment_failure),
    ACTION_UNLOCK_ABROAD_PAYMENT_SUCCESS(ResourceIds2.cards_card_action_unlock_abroad_payment_success),
    ACTION_UNLOCK_ABROAD_PAYMENT_FAILURE(ResourceIds2.cards_card_action_unlock_abroad_payment_failure),

    ACTION_LOCK_REMOTE_PAYMENT_SUCCESS(ResourceIds2.cards_card_action_lock_remote_payment_success),
    ACTION_LOCK_REMOTE_PAYMENT_FAILURE(ResourceIds2.cards_card_action_lock_remote_payment_failure),
    ACTION_UNLOCK_REMOTE_PAYMENT_SUCCESS(ResourceIds2.cards_card_action_unlock_remote_payment_success),
    ACTION_UNLOCK_REMOTE_PAYMENT_FAILURE(ResourceIds2.cards_card_action_unlock_remote_payment_failure),

    ACTION_LOCK_CASH_WITHDRAW_SUCCESS(ResourceIds2.cards_card_action_lock_cash_withdraw_success),
    ACTION_LOCK_CASH_WITHDRAW_FAILURE(ResourceIds2.cards_card_action_lock_cash_withdraw_failure),
    ACTION_UNLOCK_CASH_WITHDRAW_SUCCESS(ResourceIds2.cards_card_action_unlock_cash_withdraw_success),
    ACTION_UNLOCK_CASH_WITHDRAW_FAILURE(ResourceIds2.cards_card_action_unlock_cash_withdraw_failure),

    /**
     * The LOCK mobile entries carry the register mobile payment ids and the UNLOCK ones carry the
     * remove ids, so selectors must be matched to these names carefully.
     */
    ACTION_LOCK_MOBILE_PAYMENT_SUCCESS(ResourceIds2.cards_card_action_register_mobile_payment_success),
    ACTION_LOCK_MOBILE_PAYMENT_FAILURE(ResourceIds2.cards_card_action_register_mobile_payment_failure),
    ACTION_UNLOCK_MOBILE_PAYMENT_SUCCESS(ResourceIds2.cards_card_action_remove_mobile_payment_success),
    ACTION_UNLOCK_MOBILE_PAYMENT_FAILURE(ResourceIds2.cards_card_action_remove_mobile_payment_failure),

    ACTION_UNLOCK_MOBILE_PAYMENT_RESET_SUCCESS(ResourceIds2.cards_card_action_reset_mobile_payment_success),
    ACTION_UNLOCK_MOBILE_PAYMENT_RESET_FAILURE(ResourceIds2.cards_card_action_reset_mobile_payment_failure);

    companion object {
        /**
         * Text of the IllegalStateException thrown when a selector receives a flag combination
         * that has no entry.
         */
        private const val RESOURCE_UNKNOWN = "Message inconnu"

        /**
         * The four branches cover every pair of booleans, so the else branch is never reached; for
         * example locking=true with success=false returns the lock-failure id.
         */
        fun getStringLockingResource(locking: Boolean, success: Boolean) =
                when {
                    locking && success -> ACTION_LOCK_LOCKING_SUCCESS
                    locking && !success -> ACTION_LOCK_LOCKING_FAILURE
                    !locking && success -> ACTION_UNLOCK_LOCKING_SUCCESS
                    !locking && !success -> ACTION_UNLOCK_LOCKING_FAILURE
                    else -> throw IllegalStateException(RESOURCE_UNKNOWN)
                }.message

        /**
         * Flags map the other way round from getStringLockingResource: locking=false with
         * success=true returns the ACTION_LOCK_ABROAD_PAYMENT_SUCCESS id, and locking=true returns
         * an UNLOCK id.
         */
        fun getStringAbroadPaymentResource(locking: Boolean, success: Boolean) =
                when {
                    !locking && success -> ACTION_LOCK_ABROAD_PAYMENT_SUCCESS
                    !locking && !success -> ACTION_LOCK_ABROAD_PAYMENT_FAILURE
                    locking && success -> ACTION_UNLOCK_ABROAD_PAYMENT_SUCCESS
                    locking && !success -> ACTION_UNLOCK_ABROAD_PAYMENT_FAILURE
                    else -> throw IllegalStateException(RESOURCE_UNKNOWN)
                }.message

        /**
         * Same reversed mapping as the abroad payment selector: locking=false picks the LOCK
         * remote payment entries.
         */
        fun getStringRemotePaymentResource(locking: Boolean, success: Boolean) =
                when {
                    !locking && success -> ACTION_LOCK_REMOTE_PAYMENT_SUCCESS
                    !locking && !success -> ACTION_LOCK_REMOTE_PAYMENT_FAILURE
                    locking && success -> ACTION_UNLOCK_REMOTE_PAYMENT_SUCCESS
                    locking && !success -> ACTION_UNLOCK_REMOTE_PAYMENT_FAILURE
                    else -> throw IllegalStateException(RESOURCE_UNKNOWN)
                }.message

        /**
         * Uses the direct mapping of getStringLockingResource, where locking=true picks the LOCK
         * entries.
         */
        fun getStringCashWithdrawResource(locking: Boolean, success: Boolean) =
                when {
                    locking && success -> ACTION_LOCK_CASH_WITHDRAW_SUCCESS
                    locking && !success -> ACTION_LOCK_CASH_WITHDRAW_FAILURE
                    !locking && success -> ACTION_UNLOCK_CASH_WITHDRAW_SUCCESS
                    !locking && !success -> ACTION_UNLOCK_CASH_WITHDRAW_FAILURE
                    else -> throw IllegalStateException(RESOURCE_UNKNOWN)
                }.message

        /**
         * Only locking=true is accepted; locking=false with either success value falls to else and
         * throws IllegalStateException.
         */
        fun getStringRegisterMobilePaymentResource(locking: Boolean, success: Boolean) =
                when {
                    locking && success -> ACTION_LOCK_MOBILE_PAYMENT_SUCCESS
                    locking && !success -> ACTION_LOCK_MOBILE_PAYMENT_FAILURE
                    else -> throw IllegalStateException(RESOURCE_UNKNOWN)
                }.message

        /**
         * Only locking=false is accepted; any call with locking=true throws IllegalStateException.
         */
        fun getStringRemoveMobilePaymentResource(locking: Boolean, success: Boolean) =
                when {
                    !locking && success -> ACTION_UNLOCK_MOBILE_PAYMENT_SUCCESS
                    !locking && !success -> ACTION_UNLOCK_MOBILE_PAYMENT_FAILURE
                    else -> throw IllegalStateException(RESOURCE_UNKNOWN)
                }.message

        /**
         * Same flag rule as the remove selector, but returns the reset mobile payment ids;
         * locking=true throws.
         */
        fun getStringResetMobilePaymentResource(locking: Boolean, success: Boolean) =
                when {
                    !locking && success -> ACTION_UNLOCK_MOBILE_PAYMENT_RESET_SUCCESS
                    !locking && !success -> ACTION_UNLOCK_MOBILE_PAYMENT_RESET_FAILURE
                    else -> throw IllegalStateException(RESOURCE_UNKNOWN)
                }.message
    }
}
