package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Node of a segmented list that counts its cleaned slots and the pointers to it.
 */
@Suppress("PropertyName")
internal abstract class Segment<S : Segment<S>>(
    /**
     * Identifier of this segment.
     */
    @JvmField val id: Long,
    prev: S?,
    pointers: Int
) : uq1<S>(prev), ds5 {
    // Low bits count cleaned slots, the bits from POINTERS_SHIFT up count pointers.
    @Volatile
    private var cleanedAndPointers = pointers shl POINTERS_SHIFT

    /**
     * Returns the maximum number of slots in this segment.
     */
    abstract fun getMaxSlots(): Int

    /**
     * The packed value equals getMaxSlots only when the pointer bits are zero and the cleaned
     * count equals getMaxSlots. With 32 slots, one pointer and 32 cleaned slots give 65568, not
     * 32.
     */
    override fun h(): Boolean = cleanedAndPointers == getMaxSlots() && !i()

    /**
     * Handles the slot at [index], with an optional [cause].
     */
    abstract fun onSlotCleaned(index: Int, cause: Throwable?)

    /**
     * Tries to increase the number of pointers to this segment.
     * Returns `false` if this segment is already removed.
     */
    fun tryIncPointers(): Boolean {
        // Retries when another thread changes the counter between the read and compareAndSet.
        while (true) {
            val cur = cleanedAndPointers
            // Uses the same test as h(), so a pointer is never added to a segment that already
            // counts as removed.
            if (cur == getMaxSlots() && !i()) return false
            if (CLEANED_AND_POINTERS_UPDATER.compareAndSet(this, cur, cur + POINTERS_INC)) return true
        }
    }

    /**
     * Counts one more cleaned slot and calls [k] once the counter equals [getMaxSlots].
     */
    fun incPointers() {
        val updated = CLEANED_AND_POINTERS_UPDATER.incrementAndGet(this)
        if (updated == getMaxSlots()) k()
    }

    /**
     * Decreases the number of pointers to this segment and returns `true` if this segment is logically removed.
     */
    fun tryDecPointers(): Boolean {
        // Subtracting POINTERS_INC removes one pointer and leaves the cleaned count in the low
        // bits unchanged.
        val updated = CLEANED_AND_POINTERS_UPDATER.addAndGet(this, -POINTERS_INC)
        return updated == getMaxSlots() && !i()
    }

    private companion object {
        /**
         * The cleaned count must stay below 65536, or it carries into the pointer bits.
         */
        private const val POINTERS_SHIFT = 16
        private const val POINTERS_INC = 1 shl POINTERS_SHIFT

        /**
         * The field name must match the volatile Int property cleanedAndPointers, or newUpdater
         * throws.
         */
        val CLEANED_AND_POINTERS_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(Segment::class.java, "cleanedAndPointers")
    }

}
