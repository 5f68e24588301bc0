package unnamed

/**
 * A row of the coach notification detail that opens a choice (accounts, cards, thresholds): its
 * title, what is chosen and whether it can be opened.
 */
interface NotificationItemHolder {
    val item: NotificationsTitleDescriptionItem
}
