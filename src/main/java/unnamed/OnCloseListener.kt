package unnamed

/**
 * Single-method callback; implementers react to a close and receive no arguments.
 */
interface OnCloseListener {
    fun onClose()
}
