/*
 * Closed set of dashboard row models, so a when over DashboardItem must handle options, period
 * details, transactions, promotions and the not-available state. Most variants also implement a
 * shared display interface, so generic header, step or message renderers can consume them.
 */
package unnamed

sealed interface DashboardItem {

    data class Options(
        override val selectedAccount: Message,
        override val selectedPeriod: String,
        override val isAccountSelectionEnabled: Boolean,
    ) : DashboardItem, PeriodSelectionHeader

    data class PeriodDetails(
        override val amount: Message,
        override val info: Message,
        override val canStepBackward: Boolean,
        override val canStepForward: Boolean,
    ) : DashboardItem, PeriodStepDetails

    /**
     * merchantId and both image paths are nullable, so renderers must cope with their absence.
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
    ) : DashboardItem, IllustratedMessage
}
