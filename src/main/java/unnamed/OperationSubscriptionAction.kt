package unnamed

enum class OperationSubscriptionAction : TextSource {

    SET_PIN_CODE,
    SET_PIN_CODE_WITH_SERVICE_ID,

    SUBSCRIBE_TO_SERVICE
    ;

    /**
     * Defers to the TextSource default; no constant supplies its own text.
     */
    override fun getText(): String? {
        return super.getText()
    }
}
