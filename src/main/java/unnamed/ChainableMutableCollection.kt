package unnamed

// Um método que adiciona um item a coleção
// Um método que remove um item da coleção
public interface ChainableMutableCollection<E> : ElementSet<E>, ListCollection<E> {
    /**
     * Both calls return a ChainableMutableCollection so that they can be chained.
     */
    public fun addItem(element: E): ChainableMutableCollection<E>
    public fun removeItem(element: E): ChainableMutableCollection<E>
}
