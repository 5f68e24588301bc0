package unnamed

enum class OperationSubscriptionAction : EndpointKey {

    SET_PIN_CODE,
    SET_PIN_CODE_WITH_SERVICE_ID,

    SUBSCRIBE_TO_SERVICE
    ;

    /**
     * Defers to the EndpointKey default; no constant supplies its own text.
     */
    override fun getText(): String? {
        return super.getText()
    }
}
