package unnamed

/**
 * Gives holders access to the DispatcherImpl model behind this source.
 */
interface ModelSource {
    val model: DispatcherImpl
}
