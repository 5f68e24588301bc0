package unnamed

import kotlin.coroutines.Continuation

/**
 * Turns a completion [state] into a [Result], failed with the cause when the state is a [HandledCause].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@PublishedApi
internal fun <T> unwrapHandledCause(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is HandledCause) Result.failure<T>(state.cause) else Result.success(state as T)

/**
 * Turns a failed [result] into a [HandledCause], otherwise returns its value.
 */
@Suppress("UNUSED_PARAMETER")
@PublishedApi
internal fun <T> wrapFailure(result: Result<T>, caller: yo0<*>): Any? =
    result.exceptionOrNull()?.let { HandledCause(it) } ?: result.getOrNull()

/**
 * Turns a failed [result] into a [HandledCause]; otherwise returns its value,
 * paired with [onCancellation] when a handler is given.
 */
@PublishedApi
internal fun <T> wrapResult(
    result: Result<T>,
    onCancellation: ((Throwable) -> Unit)? = null
): Any? = result.exceptionOrNull()?.let { HandledCause(it) }
    ?: if (onCancellation != null) nn1(result.getOrNull(), onCancellation) else result.getOrNull()
