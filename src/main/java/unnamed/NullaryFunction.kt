/*
 * Generic interface over a result type R that declares no members.
 */
package unnamed

interface NullaryFunction<R> {
}
