/*
 * Carries three cash-withdraw flags, each false unless set explicitly.
 */
package unnamed

data class CashWithdrawBlockingEntity(
    val isCashWithdrawFeatured: Boolean = false,
    val isCashWithdrawActive: Boolean = false,
    val hasUpdateCapability: Boolean = false
)
