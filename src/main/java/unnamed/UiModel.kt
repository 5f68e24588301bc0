package unnamed

/**
 * A row model of a paged list (notification centre messages, payees...).
 */
interface UiModel
