/*
 * Lists one start state and three outcome states for a task.
 */
package unnamed

enum class TaskState {
    START,
    SUCCEEDED,
    FAILED,
    CANCELED
}
