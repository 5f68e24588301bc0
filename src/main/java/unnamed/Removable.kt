package unnamed

/**
 * Contract for an object that can take itself out through remove().
 */
internal interface Removable {
    fun remove()
}
