package unnamed

/**
 * Lets callers pick I/O, computation or main-thread schedulers without hard-wiring them.
 */
interface SchedulerProvider {
    fun ioScheduler(): Scheduler2
    fun computationScheduler(): Scheduler2
    fun mainScheduler(): Scheduler2
}
