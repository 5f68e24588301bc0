/*
 * Three generic factories, each returning the result of one delegated call.
 */
package unnamed

fun <K, V> newMutableMap(): nl6<K, V> = wk6.d.a()

fun <E> newMutableList(): ml6<E> = eba.b()

fun <E> newMutableSet(): rl6<E> = ol6.e.a()
