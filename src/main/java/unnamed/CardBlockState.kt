/*
 * Models the states a card block can be in, using singleton objects for plain states and classes
 * carrying flags or menu actions for the rest. Every state answers isActive by passing itself to
 * CardStateHelper, so the activity rule lives in one place; only an actions state can report
 * inactive.
 */
package unnamed

sealed interface CardBlockState {
    val isActive : Boolean
    object NormalState : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    object PendingState : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    object ExpiredState : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    object InactiveState : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    object LockedState : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    object ReissuedState : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    /**
     * Lists menu actions under a title resource; it is active only while at least one action is
     * featured, so an empty action list makes it inactive.
     */
    class ActionsInfo(
        val title: Int,
        val subtitle: Message? = null,
        val actions: List<CardMenuItem>
    ) : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    data class LimitedInfo(val isLimited: Boolean = true) : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)

    }
    /**
     * Both flags have defaults, so the bare constructor means in alert and not waiting; neither
     * flag affects isActive.
     */
    data class InAlertInfo(val isInAlert: Boolean = true, val isWaiting : Boolean = false) : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    data class SuspendedInfo(val isBlockedByAdvisor: Boolean) : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    data class BlockedInfo(
        val isNewCardOrderPossible: Boolean,
        val hasNewCardBeenOrdered: Boolean,
        val isFraudDeclarationAvailable: Boolean,
        val isThirdParty: Boolean,
        val isBlockedForFraud: Boolean
    ) : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }
    data class ShippingInfo(
        val isShippingOrder: Boolean,
        val shouldDisplaySecretCode: Boolean,
        val shouldDisplaySecretInfo: Boolean
    ) : CardBlockState {
        override val isActive: Boolean
            get() = CardStateHelper.isActive(this)
    }

    object CardStateHelper {
        /**
         * The when is an expression over a sealed interface, so it must stay exhaustive: a new
         * CardBlockState subtype will not compile until it gets a branch here. Objects are matched
         * by equality, and classes with is.
         */
        fun isActive(state: CardBlockState): Boolean =
            when(state) {
                is ActionsInfo -> state.actions.any { it.isFeatured }
                is BlockedInfo,
                NormalState,
                PendingState,
                ExpiredState,
                InactiveState,
                LockedState,
                ReissuedState,
                is InAlertInfo,
                is LimitedInfo,
                is ShippingInfo,
                is SuspendedInfo -> true
            }

    }
}
