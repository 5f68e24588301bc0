package unnamed

/**
 * A snapshot object that is used to observe the objects that have been read.
 *
 * @param readObserver a function to call for all the objects that are read.
 */
class ReadObservingSnapshot(
    id: Int,
    invalid: androidx.compose.runtime.snapshots.g,
    private val readObserver: ((Any) -> Unit)?
) : androidx.compose.runtime.snapshots.e(id, invalid) {
    // Starts at one for this snapshot itself; released when it drops to zero
    private var activeCount: Int = 1

    override fun i(): Boolean = true

    override fun h(): ((Any) -> Unit)? = readObserver

    override fun j(): ((Any) -> Unit)? = null

    override fun l(snapshot: androidx.compose.runtime.snapshots.e) {
        activeCount++
    }

    /**
     * Each m call undoes one l call; when the count reaches zero, b() runs.
     */
    override fun m(snapshot: androidx.compose.runtime.snapshots.e) {
        activeCount--
        if (activeCount == 0) b()
    }

    /**
     * d() gives up this snapshot's own count, the 1 it starts with, before super.d().
     */
    override fun d() {
        if (!e()) {
            m(this)
            super.d()
        }
    }

    override fun o(state: gu8) {
        androidx.compose.runtime.snapshots.h.q()
    }

    override fun n() {}

    /**
     * Nested snapshots take f() and g() from this one and the new readObserver; the constructor's
     * observer is not passed on.
     */
    override fun v(readObserver: ((Any) -> Unit)?): androidx.compose.runtime.snapshots.e {
        androidx.compose.runtime.snapshots.h.v(this)
        return androidx.compose.runtime.snapshots.d(
            f(),
            g(),
            readObserver,
            this
        )
    }
}
