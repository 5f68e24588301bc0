/*
 * Sends a coroutine failure to the context's ExceptionHandler when one is present, else to
 * handleCoroutineExceptionImpl; if the handler itself throws, both errors are merged by
 * combineExceptions first.
 */
package unnamed

public fun ElementContext.handleCoroutineException(exception: Throwable) {
    try {
        val handler = get(ExceptionHandler)
        if (handler != null) {
            handler.handleException(this, exception)
            return
        }
    } catch (t: Throwable) {
        handleCoroutineExceptionImpl(this, combineExceptions(exception, t))
        return
    }
    handleCoroutineExceptionImpl(this, exception)
}

public fun combineExceptions(originalException: Throwable, thrownException: Throwable): Throwable {
    // Same object twice: return it rather than wrap it.
    if (originalException === thrownException) return originalException
    val exception = RuntimeException("Exception while trying to handle coroutine exception", thrownException)
    adding(exception, originalException)
    return exception
}
