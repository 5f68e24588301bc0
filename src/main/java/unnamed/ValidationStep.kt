/*
 * A ProcedureStep subclass that adds no members and differs from ProcedureStep only by its type.
 */
package unnamed

class ValidationStep : ProcedureStep()
