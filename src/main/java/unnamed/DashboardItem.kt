package unnamed

/**
 * Each variant is one row kind on the dashboard. Promotional and NotAvailable also expose their
 * fields through the interfaces they implement.
 */
sealed interface DashboardItem {

    data class Options(
        val selectedAccount: Message,
        val selectedPeriod: String,
        val isAccountSelectionEnabled: Boolean,
    ) : DashboardItem

    data class PeriodDetails(
        val amount: Message,
        val info: Message,
        val canStepBackward: Boolean,
        val canStepForward: Boolean,
    ) : DashboardItem

    /**
     * merchantId and both image paths may be null.
     */
    data class Transaction(
        val merchantId: Long?,
        val name: String,
        val amount: ColoredAmount,
        val transactionCount: Int,
        val imagePath: String?,
        val categoryImagePath: String?,
    ) : DashboardItem

    data class Promotional(
        override val promo: PromoItem.Promo,
        override val promoMessage: Message,
    ) : DashboardItem, PageHeaderProvider

    data class NotAvailable(
        override val message: Message,
        override val illustration: Int
    ) : DashboardItem, Indexed2
}
