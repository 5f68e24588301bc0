/*
 * Immutable blocking settings: three flags plus the list of auto-manufacture reasons.
 */
package unnamed

data class BlockingSettingEntity(
    val isOnlineOrder: Boolean,
    val isOnlineBlockingAvailable: Boolean,
    val isCardDeliveredToAgency: Boolean,
    val autoManufactureReasons: List<AutoManufactureReasonEntity>
)
