package unnamed

interface HasText {

    /**
     * The text is exposed as an AbstractUtilityHolder rather than a plain String.
     */
    val text: AbstractUtilityHolder
}
