package unnamed

/**
 * Source of ServerBand items, exposed through observeItems.
 */
interface ItemsProvider2 {
    fun observeItems(): ok8<ServerBand>
}
