package unnamed

/**
 * Base type of Awaitable, which adds awaitValue.
 */
interface BaseAwaitable
