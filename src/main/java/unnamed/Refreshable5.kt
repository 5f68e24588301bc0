package unnamed

interface Refreshable5 {
    val id: String
    fun observeState(): Observable<PrivateConstructorBase>
    /**
     * The default does nothing, so implementers without a refresh action need not override it.
     */
    fun refresh() {}
}
