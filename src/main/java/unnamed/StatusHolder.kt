package unnamed

interface StatusHolder : Titled3 {
    fun getStatus(): Int

    /**
     * Defaults to true; implementers override it only to disable.
     */
    val isEnabled: Boolean
        get() = true
}
