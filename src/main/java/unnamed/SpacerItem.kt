package unnamed

/**
 * A spacer row of a list: it carries no data.
 */
interface SpacerItem
