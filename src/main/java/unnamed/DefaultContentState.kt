/*
 * Single shared ContentState instance that carries no data of its own.
 */
package unnamed

object DefaultContentState : ContentState
