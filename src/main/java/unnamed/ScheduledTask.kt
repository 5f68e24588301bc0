/*
 * Runnable base that carries a mutable submission time and task context, both exposed as plain
 * fields.
 */
package unnamed

abstract class ScheduledTask(
    @JvmField var submissionTime: Long = 0,
    @JvmField var taskContext: CountableItem = TaskContexts.DEFAULT,
) : Runnable
