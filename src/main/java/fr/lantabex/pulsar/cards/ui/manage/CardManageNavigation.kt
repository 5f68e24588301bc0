/*
 * Navigation events of the card manage screen. Objects mark fixed destinations; classes are used
 * where a tab index, a loading flag or a product name must be sent along.
 */
package fr.lantabex.pulsar.cards.ui.manage

sealed interface CardManageNavigation {
    object Home : CardManageNavigation
    object Cards : CardManageNavigation
    object Thresholds : CardManageNavigation
    object Limits: CardManageNavigation
    object Settings : CardManageNavigation
    /**
     * Index 0 is used when no tab position is given.
     */
    class Position(val index: Int = 0) : CardManageNavigation
    class Loading(val isInProgress: Boolean) : CardManageNavigation
    class ProductDetails(val cardProductName: String): CardManageNavigation
}
