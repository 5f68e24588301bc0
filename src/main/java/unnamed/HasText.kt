package unnamed

interface HasText {

    /**
     * The text is exposed as an Message rather than a plain String.
     */
    val text: Message
}
