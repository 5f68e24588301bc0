/*
 * Supplies the RxJava schedulers for I/O, computation and main-thread work.
 */
package unnamed

import io.reactivex.rxjava3.core.Scheduler

interface SchedulerProvider {
    fun ioScheduler(): Scheduler
    fun computationScheduler(): Scheduler
    fun mainScheduler(): Scheduler
}
