package unnamed

/**
 * One entry of a menu list (transfer home, card payment methods); each kind gets its own list item.
 */
abstract class MenuEntry
