package unnamed

/**
 * A row of a list loaded page by page.
 */
interface UiModel
