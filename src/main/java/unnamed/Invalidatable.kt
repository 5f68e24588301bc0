package unnamed

/**
 * Single-method interface for anything that can be told to invalidate.
 */
public interface Invalidatable{
    public fun invalidate()
}
