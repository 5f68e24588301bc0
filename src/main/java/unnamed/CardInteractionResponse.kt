/*
 * Carries a card interaction's id, code and label, with a digital PIN flag that defaults to false
 * and is read through isDigitalPinIndicator.
 */
package unnamed

data class CardInteractionResponse(val interactionId: String? = "",
                                   var code: String? = "",
                                   var label: String? = "",
                                   private var digitalPinIndicator: Boolean = false) {


    fun isDigitalPinIndicator(): Boolean {
        return digitalPinIndicator
    }
}
