package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * A [Sequence] wrapper that can be iterated only once.
 */
internal class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    /**
     * getAndSet clears the reference atomically, so only one caller, even across threads, gets an
     * iterator. Any later call throws.
     */
    override fun iterator(): Iterator<T> =
        sequenceRef.getAndSet(null)
            ?.iterator()
            ?: error("This sequence can be consumed only once.")
}
