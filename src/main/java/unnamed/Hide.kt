/*
 * Defines an AccountLabelEffect that carries only an isSuccess flag.
 */
package unnamed

internal data class Hide(val isSuccess: Boolean) : AccountLabelEffect
