/*
 * Content state carrying a card verification; as a data class it compares by that value.
 */
package unnamed

internal data class Verification(val cardVerification: CardVerification) : ContentState
