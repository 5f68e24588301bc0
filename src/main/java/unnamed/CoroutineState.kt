/*
 * Lists three states: suspended, not yet decided, and resumed.
 */
package unnamed

enum class CoroutineState { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
