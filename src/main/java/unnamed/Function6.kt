package unnamed

/**
 * A function that takes 6 arguments.
 *
 * @param <R> the return type of the function
 */
interface Function6<P1, P2, P3, P4, P5, P6, R> : NullaryFunction<R>
