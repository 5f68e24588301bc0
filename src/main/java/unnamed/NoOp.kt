/*
 * Single stateless ContentState instance, visible only inside its module.
 */
package unnamed

internal object NoOp : ContentState
