/*
 * Sealed set of row models for a notification list, so a when over NotificationItem can be
 * exhaustive. Variants either wrap a shared item type through holder interfaces or carry Int
 * labels, Message texts and channel settings.
 */
package unnamed

/**
 * Holder for any type of notification related viewholder.
 */
sealed interface NotificationItem {

    /**
     * Title and text are Message values rather than plain Ints, unlike the label
     * items below.
     */
    data class InfoBoxItem(
        override val title: Message,
        override val text: Message,
        val withAction: Boolean
    ) : NotificationItem, InfoBoxContent

    /**
     * Holder for NotificationsTitleDescriptionAccounts
     */
    data class NotificationsTitleDescriptionAccountsItem(
        override val item: NotificationsTitleDescriptionItem
    ): NotificationItem,
        NotificationItemHolder

    /**
     * Same shape as the accounts holder, so only the variant type tells these rows apart.
     */
    data class NotificationsTitleDescriptionCardsItem(
        override val item: NotificationsTitleDescriptionItem
    ) : NotificationItem,
        NotificationItemHolder

    data class NotificationsTitleDescriptionCardsOutstandingSettingsItem(
        override val item: NotificationsTitleDescriptionItem
    ) : NotificationItem,
        NotificationItemHolder

    /**
     * Holder for NotificationsTitleDescriptionCardsForNonEuroInEEE
     */
    data class NotificationsTitleDescriptionCardsForNonEuroInEEEItem(
        override val item: NotificationsTitleDescriptionItem
    ): NotificationItem,
        NotificationItemHolder

    /**
     * Label, LabelAnnotation and TextError each hold one Int, and only the class distinguishes
     * them.
     */
    data class Label(val label: Int) : NotificationItem

    data class LabelAnnotation(val label: Int) : NotificationItem

    data class TextError(val error: Int) : NotificationItem

    /**
     * isEnabled defaults to true when omitted.
     */
    data class SectionTitleItem(
        override val title: Int,
        override val isEnabled: Boolean = true
    ): NotificationItem, SectionTitleHolder

    /**
     * warning stays private but is exposed as count. As a constructor property it still takes part
     * in equals and hashCode.
     */
    data class TitleWarning(
        override val title: Int,
        private val warning: Int
    ): NotificationItem, TitledItem4 {
        override val count: Int
            get() = warning
    }

    /**
     * index is part of the data, so two rows that are otherwise equal differ by index.
     */
    data class NotificationAccountAmountItem(
        val index: Int,
        val title: Message,
        val detail : Message,
        val icon: Int
    ) : NotificationItem

    data class NotificationChannelItem(
        override val channel: NotificationChannelSettings,
        val email: String
    ) : NotificationItem, ChannelProvider

    /**
     * Unlike NotificationChannelItem, email may be omitted here.
     */
    data class NotificationChannelItemCardsForNonEuroInEEE(
        override val channel: NotificationChannelSettings,
        val email: String = ""
    ) : NotificationItem, ChannelProvider

    /**
     * Both threshold variants share ThresholdItem, and only the class separates them.
     */
    data class NotificationTransactionsItem(
        override val item: ThresholdItem
    ) : NotificationItem,
        ItemHolder

    data class NotificationNewTransactionsItem(
        override val item: ThresholdItem
    ) : NotificationItem,
        ItemHolder
}
