/*
 * Base for procedure steps; forceForward is false unless a subclass passes true.
 */
package unnamed

sealed class ProcedureStep(val forceForward: Boolean = false)
