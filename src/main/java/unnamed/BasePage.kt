package unnamed

/**
 * An entry of the transfer home menu with a title and a message, both string resources.
 */
sealed class BasePage(val title: Int, val message: Int) : MenuEntry()
