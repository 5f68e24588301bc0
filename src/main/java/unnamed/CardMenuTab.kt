/*
 * Card menu tabs, each holding an Int title from AppStrings.
 */
package unnamed

enum class CardMenuTab(val title : Int) {
    TRANSACTIONS(AppStrings.transactionsTab),
    MANAGE_CARD(AppStrings.manageCardTab)
}
