/*
 * A closed set of actions in which only AssociateCard and SelectProduct carry data, so a when over
 * it can be exhaustive.
 */
package unnamed

sealed interface CardRequestAction {

    object Retry: CardRequestAction

    object Back: CardRequestAction

    object Confirm: CardRequestAction

    data class AssociateCard(val index: Int) : CardRequestAction

    object Cancel: CardRequestAction

    data class SelectProduct(val comingFromCard: Boolean): CardRequestAction
}
