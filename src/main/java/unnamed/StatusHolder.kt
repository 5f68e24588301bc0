package unnamed

interface StatusHolder : Titled3 {
    val status: Int

    /**
     * Defaults to true; implementers override it only to disable.
     */
    val isEnabled: Boolean
        get() = true
}
