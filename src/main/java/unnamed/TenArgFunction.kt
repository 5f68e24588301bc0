/*
 * A ten-parameter function type that extends NullaryFunction with result R.
 */
package unnamed

interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> : NullaryFunction<R>
