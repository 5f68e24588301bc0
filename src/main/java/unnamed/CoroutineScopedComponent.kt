/*
 * Abstract base around a lateinit job that must be assigned before a() or toString() runs, since
 * reading it unset throws.
 */
package unnamed

import kotlinx.coroutines.t
import kotlinx.coroutines.DisposableHandle

abstract class CoroutineScopedComponent : on1(), DisposableHandle, q34 {
    lateinit var job: t

    override fun b(): Boolean = true

    override fun c(): wr5? = null

    override fun a() {
        job.F0(this)
    }

    override fun toString(): String =
        "${m92.a(this)}@${m92.b(this)}[job@${m92.b(job)}]"

}
