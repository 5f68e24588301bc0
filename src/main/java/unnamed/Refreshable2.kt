package unnamed

/**
 * Implementers must provide refresh2 in addition to everything Refreshable5 declares.
 */
interface Refreshable2 : Refreshable5 {

    fun refresh2()
}
