/*
 * Interface with a single method, emitEmpty, that takes no arguments and returns nothing.
 */
package unnamed

interface NewsEmitter {
  fun emitEmpty()
}
